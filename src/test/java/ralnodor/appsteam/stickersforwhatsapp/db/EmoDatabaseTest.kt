/*
 * Robolectric tests of the sticker database behind EmoDatabase. Sticker inserts and deletes keep
 * the pack's count, version and date current, and pack updates raise the version only when
 * something actually changes. Deleting a pack removes its stickers, emotions come back filtered
 * and ordered, and the packs Flow emits again after a write. Each test clears the singleton first
 * and runs its suspend DAO calls in runBlocking on Dispatchers.IO.
 */
package ralnodor.appsteam.stickersforwhatsapp.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

@RunWith(RobolectricTestRunner::class)
class EmoDatabaseTest {
    private val dao get() = EmoDatabase.getInstance(RuntimeEnvironment.getApplication()).getStickerDao()

    @Before
    fun freshDatabase() = EmoDatabase::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    private fun db(block: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO) { block() }

    private suspend fun packWith(vararg sids: String): StickerPack {
        val pack = StickerPack().apply { identifier = "p1"; name = "Cats"; publisher = "Me"; isAnimated = false }
        dao.insertStickerPack(pack)
        sids.forEach { dao.insertSticker(Sticker(0, it, pack.name, pack.identifier, "", 0, false, listOf("😀"))) }
        return dao.getStickerPackByIdentifier("p1")
    }

    @Test
    fun stickerTriggersCountAndVersionAndDeleteRemovesOne() = db {
        val pack = packWith("a.webp", "b.webp")
        // The version is a string: two inserts give "3", and one sticker gives "2" in the next
        // test, so each insert adds one; the delete below adds one more, giving "4".
        assertEquals(2L, pack.stickersCount)
        assertEquals("3", pack.imageDataVersion)
        assertTrue(System.currentTimeMillis() - pack.lastUpdateDate.time < 60_000)
        val stickers = dao.getStickersByPackId("p1")
        // Newest first, so stickers[0] is b.webp, the sticker deleted next.
        assertEquals(listOf("b.webp", "a.webp"), stickers.map { it.sid })
        dao.deleteSticker(stickers[0])
        assertEquals(listOf("a.webp"), dao.getStickersByPackId("p1").map { it.sid })
        dao.getStickerPackByIdentifier("p1").run { assertEquals(1L, stickersCount); assertEquals("4", imageDataVersion) }
    }

    @Test
    fun renameBumpsVersionAndDeletePackCascades() = db {
        val pack = packWith("a.webp")
        // publisher is already Me, so this update changes nothing and the version stays "2";
        // renaming raises it to "3".
        dao.updateStickerPack(pack.copy(publisher = "Me"))
        assertEquals("2", dao.getStickerPackByIdentifier("p1").imageDataVersion)
        dao.updateStickerPack(pack.copy(name = "Dogs"))
        dao.getStickerPackByIdentifier("p1").run { assertEquals("Dogs", name); assertEquals("3", imageDataVersion) }
        dao.deleteStickerPack(pack)
        assertNull(dao.getStickerPackByIdentifier("p1") as StickerPack?)
        assertEquals(0, dao.getStickersByPackId("p1").size)
    }

    @Test
    fun getEmotionsKeepsPositiveShowOrderInOrder() = db {
        // Hidden, with showOrder 0, is left out; the rest come back ascending: Happy (1), then Sad
        // (2).
        dao.insertEmotions(listOf(Emotion(1, "Sad", 2), Emotion(2, "Hidden", 0), Emotion(3, "Happy", 1)))
        assertEquals(listOf("Happy", "Sad"), dao.getEmotions().map { it.title })
    }

    @Test
    fun packsFlowEmitsAgainAfterWrite() = db {
        val sizes = Channel<Int>(Channel.UNLIMITED)
        val job = launch { dao.getAllStickerPacksFlow().collect { sizes.send(it.size) } }
        assertEquals(0, withTimeout(10_000) { sizes.receive() })
        packWith()
        // Skips any emission other than 1, so extra re-emissions don't fail the test.
        withTimeout(10_000) { while (sizes.receive() != 1) continue }
        // Without cancelling, runBlocking would wait forever on the collecting child.
        job.cancel()
    }
}
