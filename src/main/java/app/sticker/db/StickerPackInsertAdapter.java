/*
 * Writes StickerPack objects into the StickerPack table for Room. createQuery lists twenty columns
 * with matching placeholders, and bind fills them in the same order from one pack. Null strings
 * become NULL and the three flags become 1 or 0. The two dates pass through the DAO converter's
 * dateToTimestamp, and the tags and preview image lists through its stringListToString. A
 * conflicting existing row is replaced rather than the insert failing.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerPackInsertAdapter extends EntityInsertionAdapter<Object> {
  /**
   * The DAO owning the data converter used for the date and list columns.
   */
  public final StickerDaoImpl database;

  public StickerPackInsertAdapter(StickerDaoImpl database, EmoDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    // Placeholder n maps to the n-th column in this list, so a column added here needs a bind call
    // at the same position in bind.
    return "INSERT OR REPLACE INTO `StickerPack` (`identifier`,`name`,`publisher`,`publisherEmail`,`publisherWebsite`,`privacyPolicyWebsite`,`licenseAgreementWebsite`,`imageDataVersion`,`avoidCache`,`publisherOwner`,`trayImageFile`,`androidPlayStoreLink`,`iosAppStoreLink`,`isAnimated`,`stickersCount`,`createDate`,`lastUpdateDate`,`tags`,`previewImages`,`isWhiteListed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
    // Flags are stored as integers, true as 1 and false as 0, which the query classes read back by
    // treating any nonzero value as true.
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
    // stickersCount is bound as a plain integer with no null check, unlike the nullable columns
    // around it.
    statement.bindLong(15, entity.getStickersCount());
    // The converter returns a Long that may be null; null is stored as NULL, any other value as an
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
    // The tag list is stored as the single string the converter makes of it, or NULL when the
    // converter returns null.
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
    // The last placeholder, 20, matches isWhiteListed, the last column in the INSERT list.
    _tmp_6 = entity.isWhiteListed() ? 1 : 0;
    statement.bindLong(20, _tmp_6);
  }
}
