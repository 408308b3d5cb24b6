/*
 * Runs a prepared Room query and turns each result row into a Sticker. call opens a cursor on the
 * DAO's database and computes a position for each of the eight columns once. It then walks the
 * rows: nullable text columns become null when SQL NULL, the animated integer becomes a boolean,
 * and the emojis text goes through the DAO's converter. The finally block closes the cursor even
 * when mapping a row throws.
 */
package app.sticker.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;

/**
 * Maps every row to a Sticker. Unlike StickerListSimpleQuery, the finally block also calls release() on
 * the statement, so each instance serves a single call.
 */
public final class StickerListQuery implements Callable<List<Sticker>> {
  /**
   * The query to run; this class releases it after its one call, so the caller must not reuse it
   * afterwards.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Supplies both the database the cursor is opened on and the converter for the emojis column.
   */
  public final StickerDaoImpl database;

  public StickerListQuery(StickerDaoImpl database, RoomSQLiteQuery statement) {
    this.database = database;
    this._statement = statement;
  }

  @Override
  public List<Sticker> call() {
    // Passing false skips copying the cursor into memory and null gives no cancellation signal, so
    // rows are read from the live cursor.
    final Cursor _cursor = DBUtil.query(database.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = e7.a_2.p(_cursor, "id");
      final int _cursorIndexOfSid = e7.a_2.p(_cursor, "sid");
      final int _cursorIndexOfPackName = e7.a_2.p(_cursor, "packName");
      final int _cursorIndexOfPackId = e7.a_2.p(_cursor, "packId");
      final int _cursorIndexOfResourceUrl = e7.a_2.p(_cursor, "resourceUrl");
      final int _cursorIndexOfViewCount = e7.a_2.p(_cursor, "viewCount");
      final int _cursorIndexOfAnimated = e7.a_2.p(_cursor, "animated");
      final int _cursorIndexOfEmojis = e7.a_2.p(_cursor, "emojis");
      // The row count presizes the list; an empty result yields an empty list, never null.
      final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sticker _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpPackName;
        if (_cursor.isNull(_cursorIndexOfPackName)) {
          _tmpPackName = null;
        } else {
          _tmpPackName = _cursor.getString(_cursorIndexOfPackName);
        }
        final String _tmpPackId;
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPackId = null;
        } else {
          _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
        }
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final long _tmpViewCount;
        _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount);
        final boolean _tmpAnimated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAnimated);
        // Any nonzero stored value counts as true, so 1 maps to true and 0 to false.
        _tmpAnimated = _tmp != 0;
        final String _tmpEmojis;
        if (_cursor.isNull(_cursorIndexOfEmojis)) {
          _tmpEmojis = null;
        } else {
          _tmpEmojis = _cursor.getString(_cursorIndexOfEmojis);
        }
        // A NULL emojis column is passed on to the converter as null.
        final List<String> _tmp_1 = StickerDaoImpl.getDataConvertor(database).stringToStringList(_tmpEmojis);
        _item = new Sticker(_tmpId,_tmpSid,_tmpPackName,_tmpPackId,_tmpResourceUrl,_tmpViewCount,_tmpAnimated,_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot query: the statement is released right after use.
      _statement.release();
    }
  }
}
