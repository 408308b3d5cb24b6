package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

public final class StickerDeleteAdapter extends l1.h_2 {
  public StickerDeleteAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `Sticker` WHERE `id` = ?";
  }

  @Override
  public void d(p1.f_2 statement, Object item) {
    // The id is bound as is; a 0 gets none of the nullif handling the insert adapter applies.
    statement.v(((Sticker) item).getId(), 1);
  }
}
