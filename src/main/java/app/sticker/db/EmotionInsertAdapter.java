package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

public final class EmotionInsertAdapter extends l1.i_2 {
  public EmotionInsertAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    // On a uniqueness conflict, SQLite deletes the existing Emotion row and inserts this one.
    return "INSERT OR REPLACE INTO `Emotion` (`Id`,`Title`,`ShowOrder`) VALUES (?,?,?)";
  }

  @Override
  public void d(p1.f_2 statement, Object item) {
    final Emotion entity = (Emotion) item;
    // Positions follow the column list; only Title has a null branch.
    statement.v(entity.getId(), 1);
    if (entity.getTitle() == null) {
      statement.X(2);
    } else {
      statement.I(entity.getTitle(), 2);
    }
    statement.v(entity.getShowOrder(), 3);
  }
}
