/*
 * Room database implementation for three tables, Emotion, Sticker and StickerPack, at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite factory.
 * Room then calls createAllTables and onCreate for a new file, onValidateSchema to compare each
 * table on disk with the expected columns and indices, and onOpen to store the database and start
 * invalidation tracking. dropAllTables serves destructive migrations. The table names tracked in
 * createInvalidationTracker and cleared in clearAllTables match those created here, and
 * getStickerDao lazily builds one StickerDaoImpl that all callers share.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import ralnodor.appsteam.stickersforwhatsapp.data.DataConvertor;

public final class EmoDatabase_Impl extends EmoDatabase {
    /**
     * Holds the single StickerDaoImpl once getStickerDao has built it; it is volatile so that the
     * unlocked read there sees a fully constructed object created by another thread.
     */
    public volatile StickerDaoImpl convertorProvider;

    // Builds the open helper that creates, opens and validates the schema.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version, which the open helper compares with
        // the version stored in the file to choose between creating, upgrading or just opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates all tables and indices.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Emotion` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `ShowOrder` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Sticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` TEXT NOT NULL, `packName` TEXT NOT NULL, `packId` TEXT NOT NULL, `resourceUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `animated` INTEGER NOT NULL, `emojis` TEXT NOT NULL)");
                // Unique over the pair: the same sid may appear in several packs, but a second row
                // with an existing sid and packId pair is rejected.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Sticker_sid_packId` ON `Sticker` (`sid`, `packId`)");
                // Every column is NOT NULL, so a pack with any null field cannot be written;
                // boolean flags such as avoidCache and isAnimated are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StickerPack` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `publisher` TEXT NOT NULL, `publisherEmail` TEXT NOT NULL, `publisherWebsite` TEXT NOT NULL, `privacyPolicyWebsite` TEXT NOT NULL, `licenseAgreementWebsite` TEXT NOT NULL, `imageDataVersion` TEXT NOT NULL, `avoidCache` INTEGER NOT NULL, `publisherOwner` TEXT NOT NULL, `trayImageFile` TEXT NOT NULL, `androidPlayStoreLink` TEXT NOT NULL, `iosAppStoreLink` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `stickersCount` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `tags` TEXT NOT NULL, `previewImages` TEXT NOT NULL, `isWhiteListed` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
                // Not unique, so many packs may share the same createDate.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_StickerPack_createDate` ON `StickerPack` (`createDate`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE keep a single row; the stored hash must
                // equal the first hash passed to RoomOpenHelper, or Room rejects the file when
                // opening it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ff92be8eb127d4622f275ebbc660f71')");
            }

            // Drops all tables.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // No foreign keys are declared among these tables, so the drop order does not
                // matter.
                db.execSQL("DROP TABLE IF EXISTS `Emotion`");
                db.execSQL("DROP TABLE IF EXISTS `Sticker`");
                db.execSQL("DROP TABLE IF EXISTS `StickerPack`");
                // Each registered callback hears onDestructiveMigration only after all three
                // tables are gone; a null list skips the loop.
                List<?> list = EmoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Notifies the callbacks that the database was created.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables, so the callbacks see the complete, still empty
                // schema.
                List<?> list = EmoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Stores the opened database and notifies the callbacks.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before internalInitInvalidationTracker(db) and the
                // callbacks run, so they can use it.
                EmoDatabase_Impl.this.mDatabase = db;
                // Sets up change tracking for the tables named in createInvalidationTracker before
                // the open callbacks run.
                EmoDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<?> list = EmoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        EmoDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the expected schema of each table with the one on disk.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // Column arguments are the name, the SQL type, the not-null flag, the position in
                // the primary key (0 for non-key columns) and the default value; Id is the only
                // key column.
                hashMap.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                hashMap.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
                hashMap.put("ShowOrder", new TableInfo.Column("ShowOrder", "INTEGER", true, 0, null, 1));
                // Emotion declares no foreign keys or indices, so an extra index found on disk
                // makes the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("Emotion", hashMap, hashSet, hashSet2);
                // TableInfo.read reports the table as it actually exists in the file; the first
                // mismatching table returns at once, so later tables are not checked.
                TableInfo found = TableInfo.read(db, "Emotion");
                if (!tableInfo.equals(found)) {
                    // The message names the table and its entity class and prints the expected and
                    // found schemas, which Room includes in the error it raises.
                    return new RoomOpenHelper.ValidationResult(false, "Emotion(ralnodor.appsteam.stickersforwhatsapp.data.Emotion).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(8);
                // The Sticker key is id alone; sid and packId are ordinary columns, tied together
                // only by the unique index below.
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, 1));
                hashMap2.put("packName", new TableInfo.Column("packName", "TEXT", true, 0, null, 1));
                hashMap2.put("packId", new TableInfo.Column("packId", "TEXT", true, 0, null, 1));
                hashMap2.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("animated", new TableInfo.Column("animated", "INTEGER", true, 0, null, 1));
                hashMap2.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                // Must match the index created with the table: the same name, unique, and sid
                // before packId, both ascending.
                hashSet4.add(new TableInfo.Index("index_Sticker_sid_packId", true, Arrays.asList("sid", "packId"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo2 = new TableInfo("Sticker", hashMap2, hashSet3, hashSet4);
                TableInfo found2 = TableInfo.read(db, "Sticker");
                if (!tableInfo2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Sticker(ralnodor.appsteam.stickersforwhatsapp.data.Sticker).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                // Sized for the 20 StickerPack columns, all NOT NULL and keyed on identifier.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(20);
                hashMap3.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("publisher", new TableInfo.Column("publisher", "TEXT", true, 0, null, 1));
                hashMap3.put("publisherEmail", new TableInfo.Column("publisherEmail", "TEXT", true, 0, null, 1));
                hashMap3.put("publisherWebsite", new TableInfo.Column("publisherWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("privacyPolicyWebsite", new TableInfo.Column("privacyPolicyWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("licenseAgreementWebsite", new TableInfo.Column("licenseAgreementWebsite", "TEXT", true, 0, null, 1));
                hashMap3.put("imageDataVersion", new TableInfo.Column("imageDataVersion", "TEXT", true, 0, null, 1));
                hashMap3.put("avoidCache", new TableInfo.Column("avoidCache", "INTEGER", true, 0, null, 1));
                hashMap3.put("publisherOwner", new TableInfo.Column("publisherOwner", "TEXT", true, 0, null, 1));
                hashMap3.put("trayImageFile", new TableInfo.Column("trayImageFile", "TEXT", true, 0, null, 1));
                hashMap3.put("androidPlayStoreLink", new TableInfo.Column("androidPlayStoreLink", "TEXT", true, 0, null, 1));
                hashMap3.put("iosAppStoreLink", new TableInfo.Column("iosAppStoreLink", "TEXT", true, 0, null, 1));
                hashMap3.put("isAnimated", new TableInfo.Column("isAnimated", "INTEGER", true, 0, null, 1));
                hashMap3.put("stickersCount", new TableInfo.Column("stickersCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                hashMap3.put("previewImages", new TableInfo.Column("previewImages", "TEXT", true, 0, null, 1));
                hashMap3.put("isWhiteListed", new TableInfo.Column("isWhiteListed", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                // Matches the non-unique createDate index built in createAllTables.
                hashSet6.add(new TableInfo.Index("index_StickerPack_createDate", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("StickerPack", hashMap3, hashSet5, hashSet6);
                TableInfo found3 = TableInfo.read(db, "StickerPack");
                // Reached only when Emotion and Sticker already matched, so a valid result here
                // means all three tables match.
                if (tableInfo3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "StickerPack(ralnodor.appsteam.stickersforwhatsapp.data.StickerPack).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
            }
        }, "5ff92be8eb127d4622f275ebbc660f71", "00c588fc4bacb86dc112d7f938c7d9f9");
        // Throws if the configuration carries no context, before the helper is built.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The trailing false arguments leave useNoBackupDirectory and allowDataLossOnRecovery off;
        // a null configuration.name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, roomOpenHelper, false, false);
        // The factory chosen when the database is built, not this class, supplies the concrete
        // SQLite helper.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    // Tracks changes to the three tables.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views; the names must match those
        // created in createAllTables for change notifications to reach observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Emotion", "Sticker", "StickerPack");
    }

    // Type converters required by the DAO.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares that StickerDao relies on DataConvertor, so Room can supply or check that
        // converter when it creates the DAO.
        hashMap.put(StickerDao.class, Arrays.asList(DataConvertor.class));
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so moving past version 1 depends only on migrations
        // supplied when the database is built.
        return Arrays.asList(new Migration[0]);
    }

    // Deletes every row of the three tables.
    @Override
    public final void clearAllTables() {
        // All three deletes run in one transaction: if any fails, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls every delete back.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Emotion`");
            db.execSQL("DELETE FROM `Sticker`");
            db.execSQL("DELETE FROM `StickerPack`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final StickerDao getStickerDao() {
        StickerDaoImpl stickerDaoImpl;
        // Double-checked creation: the unlocked read returns quickly once the DAO exists, and the
        // second check inside the lock stops two racing threads from each creating a
        // StickerDaoImpl, so both get the same one.
        if (convertorProvider != null) return convertorProvider;
        synchronized (this) {
            if (this.convertorProvider == null) this.convertorProvider = new StickerDaoImpl(this);
            stickerDaoImpl = this.convertorProvider;
        }
        return stickerDaoImpl;
    }
}
