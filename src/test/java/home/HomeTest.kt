/*
 * Drives MainActivity under Robolectric against the stub sticker server, which is started once per
 * class. The tests check the home screen's tabs per emotion, the retry after a failed load,
 * pull-to-refresh and the emotion picker. They also add stickers to new or existing packs through
 * the WhatsApp intent. Helpers find fragments through the nav host, wait on the looper with
 * waitFor, and pop started activities to read the pack id and reply to it.
 */
package home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import app.coroutines.SearchByEmotionFragment
import app.database.DbUtil
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralnodor.appsteam.stickersforwhatsapp.MainActivity
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.fragments
import ralnodor.appsteam.stickersforwhatsapp.waitFor
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseBottomPackFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseEmoFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment
import stickerserver.StickerServer
import java.io.File

/** Home against the stub sticker server, run through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StickerServer.start()
    }

    private lateinit var main: MainActivity

    /**
     * Clears the static instance by reflection so getInstance builds a new database for this
     * test's application instead of reusing an earlier test's.
     */
    @Before
    fun freshDatabase() = EmoDatabase::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    private val dao get() = EmoDatabase.getInstance(RuntimeEnvironment.getApplication()).getStickerDao()

    private fun navFragments() = fragments(main)
    /**
     * single fails when no fragment, or more than one, of that type is shown.
     */
    private inline fun <reified T : Fragment> shown() = navFragments().filterIsInstance<T>().single()
    private fun home() = shown<HomeFragment>()
    /**
     * Picks the page whose Id argument matches the emotion at that position, not by list order;
     * single throws while that page is missing, and waitFor treats the throw as not yet.
     */
    private fun page(position: Int) = home().childFragmentManager.fragments.filterIsInstance<SearchByEmotionFragment>()
        .single { it.requireArguments().getInt("Id") == home().emotionViewModel.getEmotion(position).id }

    private fun startHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Five tabs and three stickers on the first page are what the stub server serves, as the
        // first test asserts.
        waitFor { home().binding.tabs.tabCount == 5 && page(0).adapter.itemCount == 3 }
    }

    private fun tapSticker(position: Int) =
        page(0).binding!!.searchEmojiRecyclerview.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private lateinit var whatsApp: android.content.Intent

    /**
     * nextStartedActivityForResult removes each entry it returns, so launches other than the
     * enable-pack intent are skipped and lost; the match is kept in whatsApp for receiveResult.
     */
    private fun whatsAppPackId(): String {
        waitFor {
            shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.action == "com.whatsapp.intent.action.ENABLE_STICKER_PACK" }
                ?.also { whatsApp = it } != null
        }
        return whatsApp.getStringExtra("sticker_pack_id")!!
    }

    /**
     * list returns null for a missing directory, and the !! then fails the test.
     */
    private fun packFiles(id: String) = File(main.filesDir, "stickerpacks/$id").list()!!.toSet()

    @Test
    fun signsInAndShowsOneTitledTabPerEmotionWithItsStickers() {
        startHome()
        val tabs = home().binding.tabs
        assertEquals(listOf("Happy", "Love", "Cool", "Sad", "Angry"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(View.GONE, home().binding.homeProgressBar.visibility)
        assertEquals(listOf("happy_1", "happy_2", "happy_3"), page(0).adapter.currentList.map { it.sid })
    }

    @Test
    fun aServerFailureShowsLoadAgainWhichRetries() {
        // Points the base URL at a loopback port where the first load is expected to fail.
        DbUtil.baseUrl = "http://127.0.0.1:1/"
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home().binding.loadAgain.visibility == View.VISIBLE }
        assertEquals(View.GONE, home().binding.homeProgressBar.visibility)
        // Restores the real URL from resources before the retry; baseUrl is static, so later tests
        // would otherwise keep the failing one.
        DbUtil.baseUrl = main.getString(R.string.base_url)
        home().binding.loadAgain.performClick()
        waitFor { home().binding.tabs.tabCount == 5 }
        assertEquals(View.GONE, home().binding.loadAgain.visibility)
    }

    @Test
    fun eachPageShowsItsEmotionsStickersAndPullToRefreshReloads() {
        startHome()
        home().binding.viewPager.setCurrentItem(3, false)
        waitFor { page(3).adapter.currentList.map { it.sid } == listOf("sad_1", "sad_2", "sad_3") }
        // Emptying the list first makes the reload visible as a change back to three.
        page(3).adapter.submitList(emptyList())
        waitFor { page(3).adapter.itemCount == 0 }
        val refresh = page(3).binding!!.swipeRefreshLayout
        // Sets the spinner on, then calls the layout's private listener by reflection as a swipe
        // would, so its clearing can be checked.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { page(3).adapter.itemCount == 3 && !page(3).binding!!.swipeRefreshLayout.isRefreshing }
    }

    @Test
    fun thePickerMovesThePagerToTheChosenEmotion() {
        startHome()
        home().binding.fab.performClick()
        waitFor { shown<ChooseEmoFragment>().binding.chipGroup.childCount == 5 }
        val group = shown<ChooseEmoFragment>().binding.chipGroup
        assertTrue((group.getChildAt(0) as Chip).isChecked)
        (0 until group.childCount).map { group.getChildAt(it) }.single { (it.tag as Emotion).title == "Sad" }.performClick()
        waitFor { home().binding.viewPager.currentItem == 3 && navFragments().none { it is ChooseEmoFragment } }
    }

    @Test
    fun tappingAStickerWithNoMatchingPackCreatesAPackAndStartsWhatsApp() {
        startHome()
        tapSticker(0)
        val id = whatsAppPackId()
        val pack = runBlocking { dao.getStickerPackByIdentifier(id) }
        val stickers = runBlocking { dao.getStickersByPackId(id) }
        // The pack's count and its sticker rows must agree: one each.
        assertEquals(listOf(1L, 1L), listOf(pack.stickersCount, stickers.size.toLong()))
        // Two content files and the tray, plus one file named by the sticker's sid.
        assertEquals(setOf("contents.json", "contents2.json", "tray.webp", stickers[0].sid), packFiles(id))
        // An accepted reply raises the shared counter from 0 to 1.
        shadowOf(main).receiveResult(whatsApp, android.app.Activity.RESULT_OK, null)
        waitFor { home().counterViewModel.value.counter.value == 1 }
        // Leaving home and returning builds a new view; no second enable-pack launch may follow,
        // which checks the drop(1) on HomeFragment's collectors.
        main.binding.bottomNav.selectedItemId = R.id.packsFragment
        waitFor { navFragments().none { it is HomeFragment } }
        main.binding.bottomNav.selectedItemId = R.id.lite_nav
        waitFor { home().binding.tabs.tabCount == 5 }
        assertEquals(null, shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun withAMatchingPackTheChoosePackSheetAddsTheStickerToTheChosenPack() {
        startHome()
        tapSticker(0)
        val id = whatsAppPackId()
        tapSticker(1)
        // A pack already exists, so the second tap opens the choose-pack sheet listing it.
        waitFor { shown<ChooseBottomPackFragment>().binding!!.packsList.adapter!!.itemCount == 1 }
        shown<ChooseBottomPackFragment>().binding!!.packsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(id, whatsAppPackId())
        assertEquals(2, runBlocking { dao.getStickersByPackId(id) }.size)
        // The four files after the first sticker plus the second sticker's file make five.
        assertEquals(5, packFiles(id).size)
    }

    @Test
    fun theChoosePackSheetsNewPackButtonLeadsToTheNewPackSheetWhichCreatesThePack() {
        startHome()
        tapSticker(0)
        val first = whatsAppPackId()
        tapSticker(1)
        waitFor { shown<ChooseBottomPackFragment>().binding!!.newPackButton.visibility == View.VISIBLE }
        shown<ChooseBottomPackFragment>().binding!!.newPackButton.performClick()
        // One pack exists, so the new-pack sheet proposes Pack 2.
        waitFor { shown<NewPackFragment>().binding.packNameEditor.hint == "Pack 2" }
        shown<NewPackFragment>().binding.addToWhatsapp.performClick()
        val second = whatsAppPackId()
        assertTrue(first != second)
        // Filters by the new id so the first pack's row doesn't interfere.
        assertEquals(listOf("Pack 2"), runBlocking { dao.getAllStickerPacksFlow().first() }.filter { it.identifier == second }.map { it.name })
        assertEquals(1, runBlocking { dao.getStickersByPackId(second) }.size)
    }
}
