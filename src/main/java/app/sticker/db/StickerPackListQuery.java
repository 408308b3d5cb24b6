/*
 * Runs a prepared Room query and maps each result row to a StickerPack, returning the packs in
 * cursor order. call opens a cursor on the DAO's database and takes a position for each of the
 * twenty pack columns before reading any row. For every row, text columns become null when SQL
 * NULL and the three integer flags become booleans. The two date columns pass through the DAO
 * converter's fromTimestamp, and the tags and preview image columns through stringToStringList,
 * before the StickerPack constructor gets all values in column order. The cursor is closed after
 * each call while the statement stays for reuse.
 */
package app.sticker.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;

public final class StickerPackListQuery implements Callable<List<StickerPack>> {
  /**
   * The query that every call executes against the DAO's database.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Provides the database the cursor comes from and the converter used for dates and lists.
   */
  public final StickerDaoImpl database;

  public StickerPackListQuery(StickerDaoImpl database, RoomSQLiteQuery statement) {
    this.database = database;
    this._statement = statement;
  }

  @Override
  public List<StickerPack> call() {
    // false asks for no in-memory copy of the cursor and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database.database, _statement, false, null);
    try {
      // These twenty positions are computed once per call, before the loop, and each row's getters
      // reuse them.
      final int _cursorIndexOfIdentifier = e7.a_2.p(_cursor, "identifier");
      final int _cursorIndexOfName = e7.a_2.p(_cursor, "name");
      final int _cursorIndexOfPublisher = e7.a_2.p(_cursor, "publisher");
      final int _cursorIndexOfPublisherEmail = e7.a_2.p(_cursor, "publisherEmail");
      final int _cursorIndexOfPublisherWebsite = e7.a_2.p(_cursor, "publisherWebsite");
      final int _cursorIndexOfPrivacyPolicyWebsite = e7.a_2.p(_cursor, "privacyPolicyWebsite");
      final int _cursorIndexOfLicenseAgreementWebsite = e7.a_2.p(_cursor, "licenseAgreementWebsite");
      final int _cursorIndexOfImageDataVersion = e7.a_2.p(_cursor, "imageDataVersion");
      final int _cursorIndexOfAvoidCache = e7.a_2.p(_cursor, "avoidCache");
      final int _cursorIndexOfPublisherOwner = e7.a_2.p(_cursor, "publisherOwner");
      final int _cursorIndexOfTrayImageFile = e7.a_2.p(_cursor, "trayImageFile");
      final int _cursorIndexOfAndroidPlayStoreLink = e7.a_2.p(_cursor, "androidPlayStoreLink");
      final int _cursorIndexOfIosAppStoreLink = e7.a_2.p(_cursor, "iosAppStoreLink");
      final int _cursorIndexOfIsAnimated = e7.a_2.p(_cursor, "isAnimated");
      final int _cursorIndexOfStickersCount = e7.a_2.p(_cursor, "stickersCount");
      final int _cursorIndexOfCreateDate = e7.a_2.p(_cursor, "createDate");
      final int _cursorIndexOfLastUpdateDate = e7.a_2.p(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTags = e7.a_2.p(_cursor, "tags");
      final int _cursorIndexOfPreviewImages = e7.a_2.p(_cursor, "previewImages");
      final int _cursorIndexOfIsWhiteListed = e7.a_2.p(_cursor, "isWhiteListed");
      // Presized with the row count; a query with no rows returns an empty list, not null.
      final List<StickerPack> _result = new ArrayList<StickerPack>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StickerPack _item;
        final String _tmpIdentifier;
        // Each nullable text column is checked with isNull first, so SQL NULL reliably becomes
        // Java null.
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpPublisherEmail;
        if (_cursor.isNull(_cursorIndexOfPublisherEmail)) {
          _tmpPublisherEmail = null;
        } else {
          _tmpPublisherEmail = _cursor.getString(_cursorIndexOfPublisherEmail);
        }
        final String _tmpPublisherWebsite;
        if (_cursor.isNull(_cursorIndexOfPublisherWebsite)) {
          _tmpPublisherWebsite = null;
        } else {
          _tmpPublisherWebsite = _cursor.getString(_cursorIndexOfPublisherWebsite);
        }
        final String _tmpPrivacyPolicyWebsite;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyWebsite)) {
          _tmpPrivacyPolicyWebsite = null;
        } else {
          _tmpPrivacyPolicyWebsite = _cursor.getString(_cursorIndexOfPrivacyPolicyWebsite);
        }
        final String _tmpLicenseAgreementWebsite;
        if (_cursor.isNull(_cursorIndexOfLicenseAgreementWebsite)) {
          _tmpLicenseAgreementWebsite = null;
        } else {
          _tmpLicenseAgreementWebsite = _cursor.getString(_cursorIndexOfLicenseAgreementWebsite);
        }
        final String _tmpImageDataVersion;
        if (_cursor.isNull(_cursorIndexOfImageDataVersion)) {
          _tmpImageDataVersion = null;
        } else {
          _tmpImageDataVersion = _cursor.getString(_cursorIndexOfImageDataVersion);
        }
        final boolean _tmpAvoidCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvoidCache);
        // Any nonzero value is true, so 1 becomes true and 0 false; isAnimated and isWhiteListed
        // follow the same rule.
        _tmpAvoidCache = _tmp != 0;
        final String _tmpPublisherOwner;
        if (_cursor.isNull(_cursorIndexOfPublisherOwner)) {
          _tmpPublisherOwner = null;
        } else {
          _tmpPublisherOwner = _cursor.getString(_cursorIndexOfPublisherOwner);
        }
        final String _tmpTrayImageFile;
        if (_cursor.isNull(_cursorIndexOfTrayImageFile)) {
          _tmpTrayImageFile = null;
        } else {
          _tmpTrayImageFile = _cursor.getString(_cursorIndexOfTrayImageFile);
        }
        final String _tmpAndroidPlayStoreLink;
        if (_cursor.isNull(_cursorIndexOfAndroidPlayStoreLink)) {
          _tmpAndroidPlayStoreLink = null;
        } else {
          _tmpAndroidPlayStoreLink = _cursor.getString(_cursorIndexOfAndroidPlayStoreLink);
        }
        final String _tmpIosAppStoreLink;
        if (_cursor.isNull(_cursorIndexOfIosAppStoreLink)) {
          _tmpIosAppStoreLink = null;
        } else {
          _tmpIosAppStoreLink = _cursor.getString(_cursorIndexOfIosAppStoreLink);
        }
        final boolean _tmpIsAnimated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnimated);
        _tmpIsAnimated = _tmp_1 != 0;
        final long _tmpStickersCount;
        // stickersCount is read with getLong as a primitive long, with no null check.
        _tmpStickersCount = _cursor.getLong(_cursorIndexOfStickersCount);
        // Held as a boxed Long so that a NULL date can be carried as null into the conversion.
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        // The converter receives the raw Long, including null, and returns the Date given to the
        // pack.
        final Date _tmp_2 = StickerDaoImpl.getDataConvertor(database).fromTimestamp(_tmpCreateDate);
        final Long _tmpLastUpdateDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmpLastUpdateDate = null;
        } else {
          _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        }
        // The last update date follows the same null-preserving path as the creation date.
        final Date _tmp_3 = StickerDaoImpl.getDataConvertor(database).fromTimestamp(_tmpLastUpdateDate);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        // The stored tags text, or null, is handed to stringToStringList to rebuild the list.
        final List<String> _tmp_4 = StickerDaoImpl.getDataConvertor(database).stringToStringList(_tmpTags);
        final String _tmpPreviewImages;
        if (_cursor.isNull(_cursorIndexOfPreviewImages)) {
          _tmpPreviewImages = null;
        } else {
          _tmpPreviewImages = _cursor.getString(_cursorIndexOfPreviewImages);
        }
        // Preview images are rebuilt from their text column the same way, so a NULL column reaches
        // the converter as null.
        final List<String> _tmp_5 = StickerDaoImpl.getDataConvertor(database).stringToStringList(_tmpPreviewImages);
        final boolean _tmpIsWhiteListed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsWhiteListed);
        _tmpIsWhiteListed = _tmp_6 != 0;
        // Arguments follow the order in which StickerPackInsertAdapter binds the columns, from
        // identifier first to isWhiteListed last.
        _item = new StickerPack(_tmpIdentifier,_tmpName,_tmpPublisher,_tmpPublisherEmail,_tmpPublisherWebsite,_tmpPrivacyPolicyWebsite,_tmpLicenseAgreementWebsite,_tmpImageDataVersion,_tmpAvoidCache,_tmpPublisherOwner,_tmpTrayImageFile,_tmpAndroidPlayStoreLink,_tmpIosAppStoreLink,_tmpIsAnimated,_tmpStickersCount,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmpIsWhiteListed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a row fails to map; the statement is left open
      // so the next call can run it again.
      _cursor.close();
    }
  }

  // The statement is reused by every call, so it is only released when this callable is collected.
  @Override
  public final void finalize() {
    _statement.release();
  }
}
