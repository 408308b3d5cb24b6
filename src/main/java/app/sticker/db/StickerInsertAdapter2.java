/*
 * Inserts or replaces Sticker rows for Room. bind fills the eight placeholders from one Sticker in
 * column order. Null strings are stored as NULL and the animated flag as 1 or 0. The emoji list is
 * stored as the string made by the converter of the StickerDaoImpl passed in.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerInsertAdapter2 extends EntityInsertionAdapter<Object> {
  /**
   * The DAO whose data converter bind uses to turn the emoji list into a column value.
   */
  public final StickerDaoImpl database;

  public StickerInsertAdapter2(StickerDaoImpl database, EmoDatabase __db) {
    super(__db);
    this.database = database;
  }

  // An id of 0 is stored as NULL, so SQLite assigns a new row id.
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Sticker` (`id`,`sid`,`packName`,`packId`,`resourceUrl`,`viewCount`,`animated`,`emojis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    final Sticker entity = (Sticker) item;
    // Binding 0 makes nullif(?, 0) yield NULL; any other id, say 42, is written as is, and a
    // conflicting existing row is replaced.
    statement.bindLong(1, entity.getId());
    if (entity.getSid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getSid());
    }
    if (entity.getPackName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getPackName());
    }
    if (entity.getPackId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPackId());
    }
    if (entity.getResourceUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getResourceUrl());
    }
    statement.bindLong(6, entity.getViewCount());
    final int _tmp;
    // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
    _tmp = entity.getAnimated() ? 1 : 0;
    statement.bindLong(7, _tmp);
    final String _tmp_1 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getEmojis());
    if (_tmp_1 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp_1);
    }
  }
}
