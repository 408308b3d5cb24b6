/*
 * Deletes Sticker rows for Room: bind puts the entity's id into the one placeholder of the DELETE
 * statement, so each item removes only rows whose id equals it.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public StickerDeleteAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Sticker` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    statement.bindLong(1, ((Sticker) item).getId());
  }
}
