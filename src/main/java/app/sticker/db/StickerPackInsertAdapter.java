package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

/**
 * Writes a whole StickerPack. The StickerDaoImpl converter turns dates and string lists into
 * column values, the same converter the queries use to read them back.
 */
public final class StickerPackInsertAdapter extends l1.i_2 {
  public final StickerDaoImpl database;

  public StickerPackInsertAdapter(StickerDaoImpl database, EmoDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String b() {
    // Because of OR REPLACE, inserting a pack that conflicts with an existing row replaces that
    // row instead of failing.
    return "INSERT OR REPLACE INTO `StickerPack` (`identifier`,`name`,`publisher`,`publisherEmail`,`publisherWebsite`,`privacyPolicyWebsite`,`licenseAgreementWebsite`,`imageDataVersion`,`avoidCache`,`publisherOwner`,`trayImageFile`,`androidPlayStoreLink`,`iosAppStoreLink`,`isAnimated`,`stickersCount`,`createDate`,`lastUpdateDate`,`tags`,`previewImages`,`isWhiteListed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void d(p1.f_2 statement, Object item) {
    final StickerPack entity = (StickerPack) item;
    // Each position number is the 1-based index of the matching ? in the INSERT text, following
    // the column order from 1 to 20.
    if (entity.getIdentifier() == null) {
      statement.X(1);
    } else {
      statement.I(entity.getIdentifier(), 1);
    }
    if (entity.getName() == null) {
      statement.X(2);
    } else {
      statement.I(entity.getName(), 2);
    }
    if (entity.getPublisher() == null) {
      statement.X(3);
    } else {
      statement.I(entity.getPublisher(), 3);
    }
    if (entity.getPublisherEmail() == null) {
      statement.X(4);
    } else {
      statement.I(entity.getPublisherEmail(), 4);
    }
    if (entity.getPublisherWebsite() == null) {
      statement.X(5);
    } else {
      statement.I(entity.getPublisherWebsite(), 5);
    }
    if (entity.getPrivacyPolicyWebsite() == null) {
      statement.X(6);
    } else {
      statement.I(entity.getPrivacyPolicyWebsite(), 6);
    }
    if (entity.getLicenseAgreementWebsite() == null) {
      statement.X(7);
    } else {
      statement.I(entity.getLicenseAgreementWebsite(), 7);
    }
    if (entity.getImageDataVersion() == null) {
      statement.X(8);
    } else {
      statement.I(entity.getImageDataVersion(), 8);
    }
    final int _tmp;
    // Booleans are stored as 1 or 0; the queries read any non-zero value as true.
    _tmp = entity.getAvoidCache() ? 1 : 0;
    statement.v(_tmp, 9);
    if (entity.getPublisherOwner() == null) {
      statement.X(10);
    } else {
      statement.I(entity.getPublisherOwner(), 10);
    }
    if (entity.getTrayImageFile() == null) {
      statement.X(11);
    } else {
      statement.I(entity.getTrayImageFile(), 11);
    }
    if (entity.getAndroidPlayStoreLink() == null) {
      statement.X(12);
    } else {
      statement.I(entity.getAndroidPlayStoreLink(), 12);
    }
    if (entity.getIosAppStoreLink() == null) {
      statement.X(13);
    } else {
      statement.I(entity.getIosAppStoreLink(), 13);
    }
    final int _tmp_1;
    _tmp_1 = entity.isAnimated() ? 1 : 0;
    statement.v(_tmp_1, 14);
    statement.v(entity.getStickersCount(), 15);
    // Dates go through dateToTimestamp and take the null branch when the converter yields null.
    final Long _tmp_2 = StickerDaoImpl.getDataConvertor(database).dateToTimestamp(entity.getCreateDate());
    if (_tmp_2 == null) {
      statement.X(16);
    } else {
      statement.v(_tmp_2, 16);
    }
    final Long _tmp_3 = StickerDaoImpl.getDataConvertor(database).dateToTimestamp(entity.getLastUpdateDate());
    if (_tmp_3 == null) {
      statement.X(17);
    } else {
      statement.v(_tmp_3, 17);
    }
    // Tags and preview images are each stored as one string; the read side splits them with
    // stringToStringList.
    final String _tmp_4 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getTags());
    if (_tmp_4 == null) {
      statement.X(18);
    } else {
      statement.I(_tmp_4, 18);
    }
    final String _tmp_5 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getPreviewImages());
    if (_tmp_5 == null) {
      statement.X(19);
    } else {
      statement.I(_tmp_5, 19);
    }
    final int _tmp_6;
    _tmp_6 = entity.isWhiteListed() ? 1 : 0;
    statement.v(_tmp_6, 20);
  }
}
