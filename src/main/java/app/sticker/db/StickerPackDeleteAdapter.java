/*
 * Deletes StickerPack rows for Room by identifier: bind copies the entity's identifier into the
 * DELETE statement's one placeholder.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StickerPackDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public StickerPackDeleteAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `StickerPack` WHERE `identifier` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    final StickerPack entity = (StickerPack) item;
    // A null identifier is bound as NULL, and since a comparison with NULL is never true in SQL,
    // such an item deletes nothing.
    if (entity.getIdentifier() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getIdentifier());
    }
  }
}
