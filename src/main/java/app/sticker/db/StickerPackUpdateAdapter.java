/*
 * Updates StickerPack rows for Room. createQuery sets all twenty columns and selects the row by
 * identifier. bind fills placeholders 1 to 20 in column order from one pack, storing null strings
 * as NULL and flags as 1 or 0. Dates are converted by the DAO converter's dateToTimestamp, and
 * tags and preview images by stringListToString. It then binds the identifier again as placeholder
 * 21. OR ABORT makes a constraint violation stop the statement and undo its changes.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerPackUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * The DAO whose converter turns dates and string lists into column values.
   */
  public final StickerDaoImpl database;

  public StickerPackUpdateAdapter(StickerDaoImpl database, EmoDatabase database_) {
    super(database_);
    this.database = database;
  }

  @Override
  public String createQuery() {
    // The identifier appears in both SET and WHERE; both take the entity's identifier, so the key
    // is rewritten to the same value and only the other columns change.
    return "UPDATE OR ABORT `StickerPack` SET `identifier` = ?,`name` = ?,`publisher` = ?,`publisherEmail` = ?,`publisherWebsite` = ?,`privacyPolicyWebsite` = ?,`licenseAgreementWebsite` = ?,`imageDataVersion` = ?,`avoidCache` = ?,`publisherOwner` = ?,`trayImageFile` = ?,`androidPlayStoreLink` = ?,`iosAppStoreLink` = ?,`isAnimated` = ?,`stickersCount` = ?,`createDate` = ?,`lastUpdateDate` = ?,`tags` = ?,`previewImages` = ?,`isWhiteListed` = ? WHERE `identifier` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    final StickerPack entity = (StickerPack) item;
    if (entity.getIdentifier() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getIdentifier());
    }
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getPublisher() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getPublisher());
    }
    if (entity.getPublisherEmail() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPublisherEmail());
    }
    if (entity.getPublisherWebsite() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPublisherWebsite());
    }
    if (entity.getPrivacyPolicyWebsite() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPrivacyPolicyWebsite());
    }
    if (entity.getLicenseAgreementWebsite() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getLicenseAgreementWebsite());
    }
    if (entity.getImageDataVersion() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getImageDataVersion());
    }
    final int _tmp;
    // true is stored as 1 and false as 0, the encoding the query classes decode by treating any
    // nonzero value as true.
    _tmp = entity.getAvoidCache() ? 1 : 0;
    statement.bindLong(9, _tmp);
    if (entity.getPublisherOwner() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getPublisherOwner());
    }
    if (entity.getTrayImageFile() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getTrayImageFile());
    }
    if (entity.getAndroidPlayStoreLink() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getAndroidPlayStoreLink());
    }
    if (entity.getIosAppStoreLink() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getIosAppStoreLink());
    }
    final int _tmp_1;
    _tmp_1 = entity.isAnimated() ? 1 : 0;
    statement.bindLong(14, _tmp_1);
    // stickersCount is bound as an integer with no null handling.
    statement.bindLong(15, entity.getStickersCount());
    // dateToTimestamp may return null, which is stored as NULL; any other Long goes in as an
    // integer.
    final Long _tmp_2 = StickerDaoImpl.getDataConvertor(database).dateToTimestamp(entity.getCreateDate());
    if (_tmp_2 == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, _tmp_2);
    }
    final Long _tmp_3 = StickerDaoImpl.getDataConvertor(database).dateToTimestamp(entity.getLastUpdateDate());
    if (_tmp_3 == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, _tmp_3);
    }
    // Tags are stored as the converter's string form of the list, or NULL if the converter returns
    // null.
    final String _tmp_4 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getTags());
    if (_tmp_4 == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, _tmp_4);
    }
    final String _tmp_5 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getPreviewImages());
    if (_tmp_5 == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmp_5);
    }
    final int _tmp_6;
    _tmp_6 = entity.isWhiteListed() ? 1 : 0;
    // isWhiteListed takes placeholder 20, the last SET column; placeholder 21 belongs to the WHERE
    // clause.
    statement.bindLong(20, _tmp_6);
    // The WHERE clause matches on the current identifier.
    if (entity.getIdentifier() == null) {
      // With a null identifier the WHERE clause compares against NULL, which is never true, so no
      // row is updated.
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getIdentifier());
    }
  }
}
