/*
 * Binds a Sticker's eight fields, in column order, to an INSERT OR IGNORE statement for the
 * Sticker table, and turns its emoji list into one string through the DAO's cached DataConvertor.
 */
package app.sticker.db;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one Sticker to the INSERT text returned by createQuery().
 */
public final class StickerInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Kept so that bind can reach getDataConvertor for the emojis column.
     */
    public final StickerDaoImpl dao;

    public StickerInsertAdapter(StickerDaoImpl dao, EmoDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a bound id of 0 as NULL in id. OR IGNORE skips, rather than
        // replaces, a row that would break a constraint, and it does so without raising an error.
        return "INSERT OR IGNORE INTO `Sticker` (`id`,`sid`,`packName`,`packId`,`resourceUrl`,`viewCount`,`animated`,`emojis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast assumes every object passed is a Sticker. Anything else throws
        // ClassCastException before any index is bound.
        Sticker sticker = (Sticker) obj;
        // Indexes 1 to 8 follow the column list in createQuery(), so adding a column means changing both.
        statement.bindLong(1, sticker.getId());
        if (sticker.getSid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sticker.getSid());
        }
        if (sticker.getPackName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sticker.getPackName());
        }
        if (sticker.getPackId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sticker.getPackId());
        }
        if (sticker.getResourceUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sticker.getResourceUrl());
        }
        statement.bindLong(6, sticker.getViewCount());
        // animated is stored as 1 or 0.
        statement.bindLong(7, sticker.getAnimated() ? 1 : 0);
        String emojis = StickerDaoImpl.getDataConvertor(dao).stringListToString(sticker.getEmojis());
        // A null result from the converter is bound as NULL rather than as a string.
        if (emojis == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, emojis);
        }
    }
}
