/*
 * Writes Emotion objects into the Emotion table for Room: createQuery supplies the INSERT OR
 * REPLACE statement and bind fills its three placeholders from one entity, storing a null title as
 * NULL.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EmotionInsertAdapter extends EntityInsertionAdapter<Object> {
  public EmotionInsertAdapter(EmoDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // If the new row conflicts with an existing one on a uniqueness constraint, the existing row
    // is replaced instead of the insert failing.
    return "INSERT OR REPLACE INTO `Emotion` (`Id`,`Title`,`ShowOrder`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    final Emotion entity = (Emotion) item;
    statement.bindLong(1, entity.getId());
    if (entity.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTitle());
    }
    statement.bindLong(3, entity.getShowOrder());
  }
}
