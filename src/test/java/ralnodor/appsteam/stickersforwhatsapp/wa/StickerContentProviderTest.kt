/*
 * Robolectric tests of StickerContentProvider, which answers metadata, sticker-list and file
 * requests for packs. They also check that PacksManager keeps each pack's contents.json and files
 * in step with the database. Before each test a fresh database gets pack p1 with two stickers
 * whose images PacksManager fetches from the local StickerServer, and the pack is then synced.
 * Every test therefore starts with files on disk, a contents.json and matching rows, and queries
 * go through the application's ContentResolver to the provider registered under auth.
 */
package ralnodor.appsteam.stickersforwhatsapp.wa

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.stickerpacks.PacksManager
import app.stickerpacks.StickerUris
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ralnodor.appsteam.stickersforwhatsapp.data.PackFile
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase
import stickerserver.StickerServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickerContentProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = EmoDatabase.getInstance(app).getStickerDao()
    private val auth = StickerContentProvider.CONTENT_PROVIDER_AUT
    private val dir get() = File(app.filesDir, "stickerpacks/p1")
    private lateinit var pack: StickerPack
    private lateinit var sids: List<String>

    // A pack made as NewPackCreateCoroutine does: DB row, sticker files fetched from the server, DB stickers, sync.
    @Before
    fun newPackWithTwoStickers() = runBlocking(Dispatchers.IO) {
        EmoDatabase::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        // start() returns at once when a server is already running in this class loader or the
        // port is taken, so it can be called for every test.
        StickerServer.start()
        Robolectric.setupContentProvider(StickerContentProvider::class.java, auth)
        pack = StickerPack().apply { identifier = "p1"; name = "Cats"; publisher = "Me"; isAnimated = false }
        dao.insertStickerPack(pack)
        // Index 0 has no emojis and index 1 has four; the sids chosen by tryAddSticker are kept
        // for the assertions.
        sids = listOf("[]", "[\"a\",\"b\",\"c\",\"d\"]").mapIndexed { i, emojis ->
            val url = "http://127.0.0.1:${StickerServer.PORT}/images/happy_${i + 1}.webp"
            val added = PacksManager.tryAddSticker(ServerSticker(i, "happy", false, "x", "X", url, 0, emojis).sticker, pack, app)!!
            dao.insertSticker(added)
            added.sid
        }
        PacksManager.syncStickerPack(pack, app)
    }

    private fun query(path: String): Cursor = app.contentResolver.query(Uri.parse("content://$auth/$path"), null, null, null, null)!!
    /**
     * Reads every remaining row as strings until moveToNext fails, leaving the cursor past its
     * last row.
     */
    private fun rows(c: Cursor) = generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
    private fun contents() = PacksManager.readPackFile(app, "p1")!!.sticker_packs[0]

    @Test
    fun metadataOfOnePack() {
        val columns = listOf("sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version",
            "whatsapp_will_not_cache_stickers", "animated_sticker_pack")
        for (path in listOf("metadata/p1", "metadata2/p1")) {
            val c = query(path)
            assertEquals(columns, c.columnNames.toList())
            // The publisher gains a fixed prefix, the tray is tray.webp, the version is "3" with
            // two stickers, and both flags are "0" for this non-animated pack.
            assertEquals(listOf(listOf("p1", "Cats", "Stickers for WhatsApp * Me", "tray.webp", "", "", "", "", "", "", "3", "0", "0")), rows(c))
        }
        // metadata2 with an unknown identifier gives an empty cursor, not an error.
        assertEquals(0, query("metadata2/nothere").count)
    }

    @Test
    fun stickerListHasDefaultEmojiAndPadding() {
        // Newest first: sticker 1 keeps three of its four emojis, sticker 0, which has none, gets
        // a default, and a third row for packsticker2.webp pads the list to three.
        assertEquals(listOf(listOf(sids[1], "a,b,c"), listOf(sids[0], "😂"), listOf("packsticker2.webp", "\u2764\ufe0f")), rows(query("stickers/p1")))
    }

    @Test
    fun filesServedOnlyForTrayAndStickersOfThePack() {
        fun read(file: String) = app.contentResolver.openAssetFileDescriptor(StickerUris.fileUri("p1", file), "r")?.createInputStream()?.readBytes()
        // No native WebP decoder under Robolectric: the tray is the bundled asset.
        assertArrayEquals(app.assets.open("tray.webp").readBytes(), read("tray.webp"))
        // The served bytes equal the server's image; the relative path resolves against the
        // working directory.
        assertArrayEquals(File("stubs/stickerserver/images/happy_1.webp").readBytes(), read(sids[0]))
        // contents.json lies in the pack folder yet is not served.
        assertTrue(File(dir, "contents.json").exists())
        assertNull(read("contents.json"))
        assertEquals("image/webp", app.contentResolver.getType(StickerUris.fileUri("p1", sids[0])))
    }

    @Test
    fun unknownUriAndWritesAreRefused() {
        // Each call must throw, IllegalArgumentException for the unknown path and
        // UnsupportedOperationException for writes; fail() throws an AssertionError, which the
        // RuntimeException catch does not swallow.
        val uri = Uri.parse("content://$auth/metadata/p1")
        listOf({ query("other/p1") }, { app.contentResolver.insert(uri, ContentValues()) },
            { app.contentResolver.delete(uri, null, null) }, { app.contentResolver.update(uri, ContentValues(), null, null) })
            .forEachIndexed { i, call ->
                try { call(); fail() } catch (e: RuntimeException) {
                    assertTrue(e.toString(), if (i == 0) e is IllegalArgumentException else e is UnsupportedOperationException)
                }
            }
    }

    @Test
    fun contentsJsonAfterAddRemoveAndSync() = runBlocking(Dispatchers.IO) {
        val third = PacksManager.tryAddSticker(ServerSticker(3, "sad", false, "x", "X",
            "http://127.0.0.1:${StickerServer.PORT}/images/sad_1.webp", 0, "[\"e\"]").sticker, pack, app)!!
        // Straight after tryAddSticker, contents.json lists only the new sticker; the others come
        // back once it is inserted and the pack is synced.
        assertEquals(listOf(third.sid), contents().stickers.map { it.image_file })
        dao.insertSticker(third)
        PacksManager.syncPack("p1", app)
        contents().run {
            // Newest first, emojis as lists, and version "4" from the third insert.
            assertEquals(listOf(third.sid, sids[1], sids[0]), stickers.map { it.image_file })
            assertEquals(listOf(listOf("e"), listOf("a", "b", "c"), listOf("😂")), stickers.map { it.emojis })
            assertEquals("4", image_data_version)
        }
        // removeSticker deletes the file and rewrites contents.json at version "5".
        PacksManager.removeSticker(app, "p1", sids[1])
        assertFalse(File(dir, sids[1]).exists())
        contents().run { assertEquals(listOf(third.sid, sids[0]), stickers.map { it.image_file }); assertEquals("5", image_data_version) }
        PacksManager.removeSticker(app, "p1", sids[0])
        PacksManager.removeSticker(app, "p1", third.sid)
        // Removing the last sticker deletes the pack folder too.
        assertFalse(dir.exists())
    }
}
