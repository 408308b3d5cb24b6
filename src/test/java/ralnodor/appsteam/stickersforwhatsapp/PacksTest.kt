/*
 * Tests the packs screen under Robolectric and holds top-level helpers that HomeTest imports too:
 * looper idling, waitFor, dialog lookup and the nav host's fragments. Each test resets the
 * database singleton, seeds packs through the DAO and PacksManager, and opens the packs tab on a
 * fresh MainActivity. The checks cover the list, the details header and grid, the WhatsApp intent
 * and its reply, and editing. They also cover deleting packs and stickers and rewriting the tray,
 * verified against both the database and the files under filesDir/stickerpacks.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.stickerpacks.PacksManager
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase
import ralnodor.appsteam.stickersforwhatsapp.frg.EditPackFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment
import java.io.File
import java.time.Duration

/**
 * With the default 0 it runs only tasks already due, without moving the clock.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun waitFor(what: () -> Boolean) {
    // Up to 200 tries, each advancing the looper 50 ms and sleeping 20 ms of real time, so about
    // 10 s of looper time; a throwing condition counts as false.
    repeat(200) { if (runCatching(what).getOrDefault(false)) return; idle(50); Thread.sleep(20) }
    fail("condition not reached")
}

/**
 * Returns the newest showing dialog that contains the view; last throws when none does.
 */
fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View?>(id) != null }

/**
 * Children of the nav host: the current destination plus dialog destinations such as the pack
 * sheets.
 */
fun fragments(a: MainActivity): List<Fragment> =
    a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowWebPImage::class, ShadowWebPFrame::class])
class PacksTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = EmoDatabase.getInstance(app).getStickerDao()

    @Before
    fun freshDatabase() = EmoDatabase::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /**
     * Seeds a pack without the UI: the pack row and its tray copied from assets, then one file and
     * row per sticker, each a copy of the tray image named s0.webp, s1.webp and so on;
     * syncStickerPack runs last, after the rows and files exist.
     */
    private fun pack(id: String, stickers: Int) = runBlocking(Dispatchers.IO) {
        val p = StickerPack().apply { identifier = id; name = "Pack $id"; publisher = "Me"; isAnimated = false }
        dao.insertStickerPack(p)
        PacksManager.copyTrayFromAssets(id, "tray.webp", app)
        repeat(stickers) {
            File(PacksManager.getPackDirectory(app, id), "s$it.webp").writeBytes(app.assets.open("tray.webp").readBytes())
            dao.insertSticker(Sticker(0, "s$it.webp", p.name, id, "", 0, false, arrayListOf("😀")))
        }
        PacksManager.syncStickerPack(p, app)
    }

    private fun dbPack(id: String) = runBlocking(Dispatchers.IO) { dao.getStickerPackByIdentifier(id) }
    private fun dbStickers(id: String) = runBlocking(Dispatchers.IO) { dao.getStickersByPackId(id) }
    private fun dir(id: String) = File(app.filesDir, "stickerpacks/$id")
    private fun files(id: String) = dir(id).list().orEmpty().toList()

    /**
     * Each call builds a new MainActivity and checks chip2 to switch to the packs list, then gives
     * it one second of looper time.
     */
    private fun packsScreen(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.binding.ch.check(R.id.chip2)
        idle(1000)
        return a
    }

    private fun details(a: MainActivity): PackDetailsFragment {
        val list = a.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // A missing grid counts as 0, so the wait goes on until the details screen shows stickers.
        waitFor { a.findViewById<RecyclerView?>(R.id.myPackDetailsRecyclerview)?.childCount ?: 0 > 0 }
        return fragments(a).filterIsInstance<PackDetailsFragment>().single()
    }

    private fun grid(a: MainActivity) = a.findViewById<RecyclerView>(R.id.myPackDetailsRecyclerview)
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Clicks the positive button of the newest dialog that has one.
     */
    private fun confirm() = (dialogWith(android.R.id.button1) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun listShowsThePacksOrTheNoPacksText() {
        val empty = packsScreen()
        waitFor { empty.findViewById<View>(R.id.no_packs_text2).visibility == View.VISIBLE }
        // Seeded after the first activity was built; a second activity is opened to see these
        // packs.
        pack("p1", 2)
        pack("p2", 1)
        val a = packsScreen()
        val list = a.findViewById<RecyclerView>(R.id.recyclerview)
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.pack_title).text.toString() to list.getChildAt(it).findViewById<TextView>(R.id.pack_count).text.toString() }.toSet() }
        // A set, since row order is not checked; the count text reads as formatted, "1 stickers"
        // included.
        waitFor { rows() == setOf("Pack p1" to "2 stickers", "Pack p2" to "1 stickers") }
        // A row added straight to the database must reach the shown count without reopening the
        // screen.
        runBlocking(Dispatchers.IO) { dao.insertSticker(Sticker(0, "s9.webp", "Pack p2", "p2", "", 0, false, arrayListOf("😀"))) }
        waitFor { rows() == setOf("Pack p1" to "2 stickers", "Pack p2" to "2 stickers") }
        assertEquals(View.GONE, a.findViewById<View>(R.id.no_packs_text2).visibility)
    }

    @Test
    fun rowOpensTheDetailsWithHeaderAndGrid() {
        pack("p1", 2)
        val a = packsScreen()
        details(a)
        assertEquals(R.id.packDetailsFragment, a.navController.currentDestination?.id)
        waitFor { text(a, R.id.itemTitle) == "Pack p1" }
        assertEquals("Me", text(a, R.id.itemText))
        assertEquals(2, grid(a).adapter!!.itemCount)
    }

    @Test
    fun addToWhatsAppSendsThePackAndShowsItsValidationError() {
        pack("p1", 1)
        val a = packsScreen()
        details(a)
        a.findViewById<View>(R.id.addToWhatsappButton).performClick()
        // The intent must carry the same action and extras AddPackContract builds for this pack.
        val sent = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals("p1", sent.getStringExtra("sticker_pack_id"))
        assertEquals("ralnodor.appsteam.stickersforwhatsapp.stickercontentprovider", sent.getStringExtra("sticker_pack_authority"))
        assertEquals("Pack p1", sent.getStringExtra("sticker_pack_name"))
        // A refusal carrying validation_error must end as a toast of that text.
        shadowOf(a).receiveResult(sent, Activity.RESULT_CANCELED, Intent().putExtra("validation_error", "bad tray"))
        idle()
        assertEquals("bad tray", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPackAcceptedByWhatsAppAnimatesThePacksChip() {
        pack("p1", 1)
        val a = packsScreen()
        details(a)
        // Disturbs the chip so that its return to 0 rotation and offset proves an animation ran
        // after the accepted reply.
        val chip = a.findViewById<View>(R.id.chip2).apply { rotation = 45f; translationY = 5f }
        a.findViewById<View>(R.id.addToWhatsappButton).performClick()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle(1000)
        assertEquals(0f to 0f, chip.rotation to chip.translationY)
    }

    @Test
    fun editSavesNameAndPublisherToDatabaseAndContents() {
        pack("p1", 1)
        val a = packsScreen()
        details(a)
        shadowOf(a).clickMenuItem(R.id.editPack)
        waitFor { fragments(a).any { it is EditPackFragment } }
        val sheet = fragments(a).filterIsInstance<EditPackFragment>().single().requireView()
        assertEquals("Pack p1", sheet.findViewById<TextInputEditText>(R.id.pack_name_editor).text.toString())
        sheet.findViewById<TextInputEditText>(R.id.pack_name_editor).setText("Renamed")
        sheet.findViewById<TextInputEditText>(R.id.author_editor).setText("Someone")
        // The sheet's save button carries the add_to_whatsapp id.
        sheet.findViewById<View>(R.id.add_to_whatsapp).performClick()
        waitFor { fragments(a).none { it is EditPackFragment } }
        assertEquals("Renamed" to "Someone", dbPack("p1")!!.let { it.name to it.publisher })
        val contents = File(dir("p1"), "contents.json").readText()
        // The contents text is the assertion message, so a failure shows it.
        assertTrue(contents, contents.contains("\"name\":\"Renamed\"") && contents.contains("\"publisher\":\"Someone\""))
    }

    @Test
    fun deletePackRemovesItsRowsAndFiles() {
        pack("p1", 2)
        val a = packsScreen()
        details(a)
        shadowOf(a).clickMenuItem(R.id.deletePack)
        // Deleting asks first, and the test accepts.
        confirm()
        waitFor { a.navController.currentDestination?.id == R.id.packsFragment }
        assertNull(dbPack("p1"))
        assertTrue(dbStickers("p1").isEmpty())
        assertEquals(emptyList<String>(), files("p1"))
    }

    /**
     * Taps the first grid cell, then the chosen option inside the dialog that holds it.
     */
    private fun stickerOption(a: MainActivity, option: Int) {
        grid(a).getChildAt(0).performClick()
        dialogWith(option).findViewById<View>(option).performClick()
    }

    @Test
    fun deleteStickerRemovesOneAndTheLastTakesThePack() {
        pack("p1", 2)
        val a = packsScreen()
        details(a)
        stickerOption(a, R.id.option1)
        confirm()
        waitFor { dbStickers("p1").size == 1 }
        waitFor { grid(a).childCount == 1 }
        // Both the stored count and the files follow the removal.
        assertEquals(1L, dbPack("p1")!!.stickersCount)
        // Only sticker files start with s; tray.webp and the contents files do not.
        assertEquals(1, files("p1").count { it.startsWith("s") })
        // Removing the last sticker takes the pack and its folder and returns to the packs list.
        stickerOption(a, R.id.option1)
        confirm()
        waitFor { a.navController.currentDestination?.id == R.id.packsFragment }
        assertNull(dbPack("p1"))
        assertEquals(emptyList<String>(), files("p1"))
    }

    @Test
    fun trayIconOptionRewritesTheTrayAndBumpsTheVersion() {
        pack("p1", 1)
        val a = packsScreen()
        details(a)
        val tray = File(dir("p1"), "tray.webp").readBytes()
        val version = dbPack("p1")!!.imageDataVersion.toInt()
        stickerOption(a, R.id.option2)
        // Waits on the version, then on the file bytes, since the rewrite lands after the click
        // returns.
        waitFor { dbPack("p1")!!.imageDataVersion.toInt() > version }
        waitFor { !tray.contentEquals(File(dir("p1"), "tray.webp").readBytes()) }
        assertEquals(256, BitmapFactory.decodeFile(File(dir("p1"), "tray.webp").path).width)
        // The job writes the name with a trailing space, then the name again: wait for the second write.
        waitFor { dbPack("p1")!!.name == "Pack p1" }
    }
}
