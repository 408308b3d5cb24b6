/*
 * Defines the Room database that holds sticker packs and their stickers, with one instance per
 * process. getInstance creates that instance under a lock and registers a callback. When the
 * database file is first created, the callback installs SQLite triggers that keep each pack's
 * sticker count, version counter and update time in step with its stickers. A schema version
 * change is handled by destructive migration, which discards stored packs and stickers.
 */
package ralnodor.appsteam.stickersforwhatsapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sticker.db.StickerDao
import ralnodor.appsteam.stickersforwhatsapp.data.DataConvertor
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

@Database(
    entities = [StickerPack::class, Sticker::class],
    version = 2
)
@TypeConverters(DataConvertor::class)
abstract class EmoDatabase : RoomDatabase() {
    abstract fun getStickerDao(): StickerDao

    companion object {

        /**
         * Volatile makes an instance assigned on one thread visible to unsynchronized reads on
         * other threads.
         */
        @Volatile
        private var instance: EmoDatabase? = null

        /**
         * Room runs onCreate only when the database is first created, not on each open, so the
         * triggers are installed once.
         */
        private val createCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {

                // On every sticker insert, the pack's imageDataVersion is raised and
                // lastUpdateDate is stamped in epoch milliseconds. stickersCount is recounted, so adding a third sticker
                // to a pack sets it to 3.
                db.execSQL(
                    "CREATE TRIGGER addStickerTrg    AFTER  INSERT    ON Sticker BEGIN  UPDATE StickerPack SET imageDataVersion= imageDataVersion+1,lastUpdateDate=strftime('%s','now')*1000," +
                            "stickersCount = (SELECT COUNT(Sticker.id) FROM Sticker WHERE Sticker.packId = StickerPack.identifier )" +
                            " where identifier=NEW.packid ;" +
                            "END"
                )

                // This mirrors the insert trigger: deleting one of a pack's three stickers
                // recounts the pack's stickersCount to 2.
                db.execSQL(
                    "CREATE TRIGGER deleteStickerTrg \n   AFTER  DELETE \n   ON Sticker\nBEGIN\n " +
                            "UPDATE StickerPack SET imageDataVersion= imageDataVersion+1,lastUpdateDate=strftime('%s','now')*1000,stickersCount = " +
                            "(SELECT COUNT(Sticker.id) FROM Sticker WHERE Sticker.packId = StickerPack.identifier ) where identifier=OLD.packid ;" +
                            "\nEND"
                )

                // The WHEN guard fires only on name or publisher changes, and the trigger's own
                // update leaves those columns alone, so it does not match its guard again.
                db.execSQL(
                    "CREATE TRIGGER updatePackTrg \n   AFTER  UPDATE \n   ON StickerPack\n " +
                            "  WHEN   (NEW.name <> OLD.name or NEW.publisher <> OLD.publisher  )" +
                            "\nBEGIN\n update StickerPack set imageDataVersion= imageDataVersion+1,lastUpdateDate=strftime('%s','now')*1000 where identifier=NEW.identifier;\nEND"
                )

                // Deleting a pack removes its stickers. Each removal fires deleteStickerTrg, whose
                // update then finds no pack row left.
                db.execSQL(
                    "CREATE TRIGGER deletePackTrg \n   AFTER  DELETE " +
                            "\n   ON StickerPack\nBEGIN\n DELETE from Sticker where" +
                            " packid= OLD.identifier;\nEND"
                )


            }
        }

        fun getInstance(context: Context): EmoDatabase {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                instance ?: Room.databaseBuilder(
                    context,
                    EmoDatabase::class.java,
                    "lite-db"
                )
                    .addTypeConverter(DataConvertor())
                    .addCallback(createCallback)
                    .fallbackToDestructiveMigration()
                    .build().also {
                        instance = it
                    }
            }
        }
    }
}
