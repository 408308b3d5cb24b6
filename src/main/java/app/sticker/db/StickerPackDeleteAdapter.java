package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

/**
 * Deletes by identifier only; no other field of the passed StickerPack affects which row is
 * removed.
 */
public final class StickerPackDeleteAdapter extends l1.h_2 {
  public StickerPackDeleteAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `StickerPack` WHERE `identifier` = ?";
  }

  @Override
  public void d(p1.f_2 statement, Object item) {
    final StickerPack entity = (StickerPack) item;
    if (entity.getIdentifier() == null) {
      statement.X(1);
    } else {
      statement.I(entity.getIdentifier(), 1);
    }
  }
}
