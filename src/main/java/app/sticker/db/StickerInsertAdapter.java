package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

/**
 * Binds one Sticker to the INSERT text returned by b().
 */
public final class StickerInsertAdapter extends l1.i_2 {
    public final StickerDaoImpl dao;

    public StickerInsertAdapter(StickerDaoImpl dao, EmoDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String b() {
        // OR IGNORE drops a conflicting row without an error. nullif turns an id of 0 into NULL,
        // and any other id is inserted as given.
        return "INSERT OR IGNORE INTO `Sticker` (`id`,`sid`,`packName`,`packId`,`resourceUrl`,`viewCount`,`animated`,`emojis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(p1.f_2 statement, Object obj) {
        Sticker sticker = (Sticker) obj;
        // Indexes 1 to 8 follow the column list in b(), so adding a column means changing both.
        statement.v(sticker.getId(), 1);
        if (sticker.getSid() == null) {
            statement.X(2);
        } else {
            statement.I(sticker.getSid(), 2);
        }
        if (sticker.getPackName() == null) {
            statement.X(3);
        } else {
            statement.I(sticker.getPackName(), 3);
        }
        if (sticker.getPackId() == null) {
            statement.X(4);
        } else {
            statement.I(sticker.getPackId(), 4);
        }
        if (sticker.getResourceUrl() == null) {
            statement.X(5);
        } else {
            statement.I(sticker.getResourceUrl(), 5);
        }
        statement.v(sticker.getViewCount(), 6);
        // animated is stored as 1 or 0.
        statement.v(sticker.getAnimated() ? 1 : 0, 7);
        String emojis = StickerDaoImpl.getDataConvertor(dao).stringListToString(sticker.getEmojis());
        if (emojis == null) {
            statement.X(8);
        } else {
            statement.I(emojis, 8);
        }
    }
}
