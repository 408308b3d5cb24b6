package ralnodor.appsteam.stickersforwhatsapp.db;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sticker.db.StickerDao;
import app.sticker.db.StickerDaoImpl;

import l1.f_2;
import l1.m_2;
import l1.x_2;

import tc.i_2;

import ralnodor.appsteam.stickersforwhatsapp.data.DataConvertor;

/**
 * Database holding three tables: Emotion, Sticker and StickerPack.
 */
public final class EmoDatabase_Impl extends EmoDatabase {
    /**
     * Volatile so the unlocked read in getStickerDao sees a fully built instance.
     */
    public volatile StickerDaoImpl convertorProvider;

    // Builds the open helper that creates, opens and validates the schema.
    @Override
    public final p1.c_2 e(f_2 configuration) {
        // The first string passed to the helper equals the identity string stored in
        // room_master_table; keep both in step when the schema changes.
        x_2 roomOpenHelper = new x_2(configuration, new x_2.a_2(1) {
            // Creates all tables and indices.
            @Override
            public final void a(q1.c_2 db) {
                // Id is a plain integer key, not autoincrement, so callers supply it.
                db.n("CREATE TABLE IF NOT EXISTS `Emotion` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `ShowOrder` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                db.n("CREATE TABLE IF NOT EXISTS `Sticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` TEXT NOT NULL, `packName` TEXT NOT NULL, `packId` TEXT NOT NULL, `resourceUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `animated` INTEGER NOT NULL, `emojis` TEXT NOT NULL)");
                // Each (sid, packId) pair is unique: the same sid may appear in different packs,
                // but inserting a duplicate pair conflicts.
                db.n("CREATE UNIQUE INDEX IF NOT EXISTS `index_Sticker_sid_packId` ON `Sticker` (`sid`, `packId`)");
                // Every column is NOT NULL, so each value written must be non-null.
                db.n("CREATE TABLE IF NOT EXISTS `StickerPack` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `publisher` TEXT NOT NULL, `publisherEmail` TEXT NOT NULL, `publisherWebsite` TEXT NOT NULL, `privacyPolicyWebsite` TEXT NOT NULL, `licenseAgreementWebsite` TEXT NOT NULL, `imageDataVersion` TEXT NOT NULL, `avoidCache` INTEGER NOT NULL, `publisherOwner` TEXT NOT NULL, `trayImageFile` TEXT NOT NULL, `androidPlayStoreLink` TEXT NOT NULL, `iosAppStoreLink` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `stickersCount` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `tags` TEXT NOT NULL, `previewImages` TEXT NOT NULL, `isWhiteListed` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                // A non-unique index, so many packs may share a createDate.
                db.n("CREATE INDEX IF NOT EXISTS `index_StickerPack_createDate` ON `StickerPack` (`createDate`)");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ff92be8eb127d4622f275ebbc660f71')");
            }

            // Drops all tables.
            @Override
            public final void b(q1.c_2 db) {
                // No table declares foreign keys, so the drop order does not matter.
                db.n("DROP TABLE IF EXISTS `Emotion`");
                db.n("DROP TABLE IF EXISTS `Sticker`");
                db.n("DROP TABLE IF EXISTS `StickerPack`");
                List<?> list = EmoDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            // Notifies the callbacks that the database was created.
            @Override
            public final void c(q1.c_2 db) {
                List<?> list = EmoDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            // Stores the opened database and notifies the callbacks.
            @Override
            public final void d(q1.c_2 db) {
                // The database is stored before l(db) and the callbacks run, so they can use it.
                EmoDatabase_Impl.this.a = db;
                EmoDatabase_Impl.this.l(db);
                List<?> list = EmoDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.g.get(i).b(db);
                    }
                }
            }

            @Override
            public final void f(q1.c_2 db) {
                j4.a_2.o(db);
            }

            @Override
            public final void e() {
            }

            // Compares the expected schema of each table with the one on disk.
            @Override
            public final x_2.b_2 g(q1.c_2 db) {
                // Each column entry must mirror its CREATE statement; any difference in name, type
                // or nullability fails validation.
                HashMap<String, n1.a_2.a_3> hashMap = new HashMap<>(3);
                hashMap.put("Id", new n1.a_2.a_3("Id", "INTEGER", true, 1, null, 1));
                hashMap.put("Title", new n1.a_2.a_3("Title", "TEXT", true, 0, null, 1));
                hashMap.put("ShowOrder", new n1.a_2.a_3("ShowOrder", "INTEGER", true, 0, null, 1));
                // Emotion has no foreign keys and no indices, so both sets are empty.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                n1.a_2 tableInfo = new n1.a_2("Emotion", hashMap, hashSet, hashSet2);
                n1.a_2 found = n1.a_2.a(db, "Emotion");
                // Validation stops at the first mismatching table, and later tables are not
                // checked.
                if (!tableInfo.equals(found)) {
                    return new x_2.b_2("Emotion(ralnodor.appsteam.stickersforwhatsapp.data.Emotion).\n Expected:\n" + tableInfo + "\n Found:\n" + found, false);
                }
                HashMap<String, n1.a_2.a_3> hashMap2 = new HashMap<>(8);
                hashMap2.put("id", new n1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("sid", new n1.a_2.a_3("sid", "TEXT", true, 0, null, 1));
                hashMap2.put("packName", new n1.a_2.a_3("packName", "TEXT", true, 0, null, 1));
                hashMap2.put("packId", new n1.a_2.a_3("packId", "TEXT", true, 0, null, 1));
                hashMap2.put("resourceUrl", new n1.a_2.a_3("resourceUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("viewCount", new n1.a_2.a_3("viewCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("animated", new n1.a_2.a_3("animated", "INTEGER", true, 0, null, 1));
                hashMap2.put("emojis", new n1.a_2.a_3("emojis", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                // Must match the unique index on sid and packId, with both columns ascending.
                hashSet4.add(new n1.a_2.d("index_Sticker_sid_packId", true, Arrays.asList("sid", "packId"), Arrays.asList("ASC", "ASC")));
                n1.a_2 tableInfo2 = new n1.a_2("Sticker", hashMap2, hashSet3, hashSet4);
                n1.a_2 found2 = n1.a_2.a(db, "Sticker");
                if (!tableInfo2.equals(found2)) {
                    return new x_2.b_2("Sticker(ralnodor.appsteam.stickersforwhatsapp.data.Sticker).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2, false);
                }
                HashMap<String, n1.a_2.a_3> hashMap3 = new HashMap<>(20);
                hashMap3.put("identifier", new n1.a_2.a_3("identifier", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new n1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap3.put("publisher", new n1.a_2.a_3("publisher", "TEXT", true, 0, null, 1));
                hashMap3.put("publisherEmail", new n1.a_2.a_3("publisherEmail", "TEXT", true, 0, null, 1));
                hashMap3.put("publisherWebsite", new n1.a_2.a_3("publisherWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("privacyPolicyWebsite", new n1.a_2.a_3("privacyPolicyWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("licenseAgreementWebsite", new n1.a_2.a_3("licenseAgreementWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("imageDataVersion", new n1.a_2.a_3("imageDataVersion", "TEXT", true, 0, null, 1));
                hashMap3.put("avoidCache", new n1.a_2.a_3("avoidCache", "INTEGER", true, 0, null, 1));
                hashMap3.put("publisherOwner", new n1.a_2.a_3("publisherOwner", "TEXT", true, 0, null, 1));
                hashMap3.put("trayImageFile", new n1.a_2.a_3("trayImageFile", "TEXT", true, 0, null, 1));
                hashMap3.put("androidPlayStoreLink", new n1.a_2.a_3("androidPlayStoreLink", "TEXT", true, 0, null, 1));
                hashMap3.put("iosAppStoreLink", new n1.a_2.a_3("iosAppStoreLink", "TEXT", true, 0, null, 1));
                hashMap3.put("isAnimated", new n1.a_2.a_3("isAnimated", "INTEGER", true, 0, null, 1));
                hashMap3.put("stickersCount", new n1.a_2.a_3("stickersCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("createDate", new n1.a_2.a_3("createDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastUpdateDate", new n1.a_2.a_3("lastUpdateDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("tags", new n1.a_2.a_3("tags", "TEXT", true, 0, null, 1));
                hashMap3.put("previewImages", new n1.a_2.a_3("previewImages", "TEXT", true, 0, null, 1));
                hashMap3.put("isWhiteListed", new n1.a_2.a_3("isWhiteListed", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                // Must match the non-unique createDate index.
                hashSet6.add(new n1.a_2.d("index_StickerPack_createDate", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
                n1.a_2 tableInfo3 = new n1.a_2("StickerPack", hashMap3, hashSet5, hashSet6);
                n1.a_2 found3 = n1.a_2.a(db, "StickerPack");
                // Success, with a null message, is returned only when all three tables match.
                if (tableInfo3.equals(found3)) {
                    return new x_2.b_2(null, true);
                }
                return new x_2.b_2("StickerPack(ralnodor.appsteam.stickersforwhatsapp.data.StickerPack).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3, false);
            }
        }, "5ff92be8eb127d4622f275ebbc660f71", "00c588fc4bacb86dc112d7f938c7d9f9");
        Context context = configuration.a;
        i_2.f("context", context);
        p1.c_2.b_2 openHelperConfiguration = new p1.c_2.b_2(context, configuration.b, roomOpenHelper, false);
        return configuration.c.b(openHelperConfiguration);
    }

    // Tracks changes to the three tables.
    @Override
    public final m_2 d() {
        // Lists the same three tables as the schema; a new table must be added here to be tracked.
        return new m_2(this, new HashMap(0), new HashMap(0), "Emotion", "Sticker", "StickerPack");
    }

    // Type converters required by the DAO.
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // StickerDao needs DataConvertor for its type conversions.
        hashMap.put(StickerDao.class, Arrays.asList(DataConvertor.class));
        return hashMap;
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<>();
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations are supplied.
        return Arrays.asList(new m1.a_2[0]);
    }

    @Override
    public final StickerDao getStickerDao() {
        StickerDaoImpl stickerDaoImpl;
        // The fast path skips the lock once the DAO exists.
        if (convertorProvider != null) return convertorProvider;
        // The second check under the lock ensures concurrent callers create only one
        // StickerDaoImpl.
        synchronized (this) {
            if (this.convertorProvider == null) this.convertorProvider = new StickerDaoImpl(this);
            stickerDaoImpl = this.convertorProvider;
        }
        return stickerDaoImpl;
    }
}
