package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

/**
 * Writes a Sticker, using the DAO's converter for the emoji list.
 */
public final class StickerInsertAdapter2 extends l1.i_2 {
  public final StickerDaoImpl database;

  public StickerInsertAdapter2(StickerDaoImpl database, EmoDatabase __db) {
    super(__db);
    this.database = database;
  }

  // An id of 0 is stored as NULL, so SQLite assigns a new row id.
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `Sticker` (`id`,`sid`,`packName`,`packId`,`resourceUrl`,`viewCount`,`animated`,`emojis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void d(p1.f_2 statement, Object item) {
    final Sticker entity = (Sticker) item;
    // A Sticker whose id is 0 is inserted as a new row because of the nullif in the SQL. Any other
    // id is used as is and replaces an existing row with that id.
    statement.v(entity.getId(), 1);
    if (entity.getSid() == null) {
      statement.X(2);
    } else {
      statement.I(entity.getSid(), 2);
    }
    if (entity.getPackName() == null) {
      statement.X(3);
    } else {
      statement.I(entity.getPackName(), 3);
    }
    if (entity.getPackId() == null) {
      statement.X(4);
    } else {
      statement.I(entity.getPackId(), 4);
    }
    if (entity.getResourceUrl() == null) {
      statement.X(5);
    } else {
      statement.I(entity.getResourceUrl(), 5);
    }
    statement.v(entity.getViewCount(), 6);
    final int _tmp;
    // animated is stored as 1 or 0.
    _tmp = entity.getAnimated() ? 1 : 0;
    statement.v(_tmp, 7);
    final String _tmp_1 = StickerDaoImpl.getDataConvertor(database).stringListToString(entity.getEmojis());
    if (_tmp_1 == null) {
      statement.X(8);
    } else {
      statement.I(_tmp_1, 8);
    }
  }
}
