/*
 * Robolectric tests of the app shell: the launcher activity, MainActivity's chip bar and bottom
 * navigation kept on the same screen, the rate-us dialog, and the settings panels for feedback
 * mail, invite, version and privacy policy. Each test builds MainActivity through main(), or
 * through settings(), which also opens the settings screen. It then clicks views, waits with idle,
 * and checks the intents Robolectric recorded and the values left in the default
 * SharedPreferences.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import ads.InterstitialAds
import app.sticker.auth.ProgressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(100) }

    /**
     * chip3 is the chip paired with settingFragment, as the navigation test shows, so checking it
     * opens the screen holding the settings panels.
     */
    private fun settings(): MainActivity = main().also { it.binding.ch.check(R.id.chip3); idle(100) }

    /**
     * Share and mail go out inside an ACTION_CHOOSER intent, so the real intent is read from
     * EXTRA_INTENT; nextStartedActivity also removes it from Robolectric's queue.
     */
    private fun chooserTarget(a: MainActivity): Intent {
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun launcherStoresTheBucketAndHandsOverToMain() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle(1600)
        idle(100)
        assertEquals("gs://YOUR_STORAGE_BUCKET", prefs.getString("storage_bucket", null))
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun linkLaunchOpensTheLink() {
        val link = Intent(app, StartActivity::class.java).putExtra("action", Intent.ACTION_VIEW).putExtra("link", "https://example.com/news")
        val start = Robolectric.buildActivity(StartActivity::class.java, link).setup().get()
        val opened = shadowOf(start).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/news", opened.action to opened.dataString)
        assertTrue(start.isFinishing)
        // putExtra overwrites action on the same Intent, so only the action differs: with
        // ACTION_VIEW the link is opened, with ACTION_SEND nothing starts, and the activity
        // finishes either way.
        val other = Robolectric.buildActivity(StartActivity::class.java, link.putExtra("action", Intent.ACTION_SEND)).setup().get()
        assertEquals(null to true, shadowOf(other).nextStartedActivity to other.isFinishing)
    }

    @Test
    fun chipsAndBottomNavigationSwitchScreensInStep() {
        val a = main()
        // The nav panel stays hidden until progress is 1; ViewModelProvider(a) returns the
        // instance scoped to the activity, so this is the value the activity observes.
        assertEquals(View.GONE, a.binding.navPanel.visibility)
        ViewModelProvider(a)[ProgressViewModel::class.java].progress.value = 1
        idle()
        assertEquals(View.VISIBLE, a.binding.navPanel.visibility)
        a.binding.ch.check(R.id.chip2)
        idle()
        // Chip and bottom tab must land on the same destination, so both are compared as a pair in
        // one assert.
        assertEquals(R.id.packsFragment to R.id.packsFragment, a.navController.currentDestination?.id to a.binding.bottomNav.selectedItemId)
        a.binding.bottomNav.selectedItemId = R.id.settingFragment
        idle()
        assertEquals(R.id.settingFragment to R.id.chip3, a.navController.currentDestination?.id to a.binding.ch.checkedChipId)
        a.binding.ch.check(R.id.chip)
        idle()
        assertEquals(R.id.homeFragment, a.navController.currentDestination?.id)
    }

    @Test
    fun adsInitialiseAndRequestAnInterstitial() {
        // loadState is static on InterstitialAds, so it is reset first; the test passes once
        // startup has driven it to 1.
        InterstitialAds.loadState = 0
        main()
        waitFor { InterstitialAds.loadState == 1 }
    }

    @Test
    fun ratingFiveOpensTheStoreAndLessOpensFeedback() {
        // A com.android.vending activity with a VIEW filter for the market scheme is registered so
        // the store intent resolves in the shadow package manager.
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        // Preset so the rate-us dialog appears after startup; a five-star submit must later store
        // it as false.
        prefs.edit().putBoolean("vShouldShowRateUs", true).apply()
        val a = main()
        idle(1000)
        var dialog = dialogWith(R.id.rate5_btn)
        dialog.findViewById<View>(R.id.rate5_btn).performClick()
        assertEquals(5, a.rating)
        dialog.findViewById<View>(R.id.rate_btn).performClick()
        idle()
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        assertFalse(prefs.getBoolean("vShouldShowRateUs", true))
        a.binding.ch.check(R.id.chip3)
        idle()
        // From settings the rate panel opens the dialog again although the flag is now false;
        // submitting three stars leads to the feedback input dialog instead of the store.
        a.findViewById<View>(R.id.rate_panel).performClick()
        dialog = dialogWith(R.id.rate3_btn)
        dialog.findViewById<View>(R.id.rate3_btn).performClick()
        dialog.findViewById<View>(R.id.rate_btn).performClick()
        idle()
        assertNotNull(dialogWith(R.id.input))
    }

    @Test
    fun feedbackWithTextStartsTheMailChooserAndWithoutDoesNothing() {
        val a = settings()
        // With the input left empty, pressing OK must start no activity.
        a.findViewById<View>(R.id.email_panel).performClick()
        (dialogWith(R.id.input) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(shadowOf(a).nextStartedActivity)
        a.findViewById<View>(R.id.email_panel).performClick()
        val dialog = dialogWith(R.id.input) as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText("Nice stickers")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val mail = chooserTarget(a)
        // The mailto: URI carries no address; the single recipient comes from EXTRA_EMAIL and must
        // equal the feedback_email resource.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(a.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Nice stickers") && text.contains("Android:"))
    }

    @Test
    fun settingsShowsTheVersionAndBlinksTheInvite() {
        // Pausing the Choreographer holds animation frames while the screen is built, so the 0.3
        // alpha set below is where the blink starts; after unpausing, 300 ms of idle must bring
        // the dot back to 1.
        ShadowChoreographer.setPaused(true)
        val a = settings()
        assertEquals("Version 2.0.12", a.findViewById<TextView>(R.id.app_ver).text.toString())
        val dot = a.findViewById<View>(R.id.invite_red_dot).apply { alpha = 0.3f }
        ShadowChoreographer.setPaused(false)
        idle(300)
        assertEquals(1f, dot.alpha)
    }

    @Test
    fun inviteStartsTheShareChooser() {
        val a = settings()
        a.findViewById<View>(R.id.invite_panel).performClick()
        val share = chooserTarget(a)
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text ends with the share_app_link resource, and opening the invite stores
        // show_invite as false.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(a.getString(R.string.share_app_link)))
        assertFalse(prefs.getBoolean("show_invite", true))
    }

    @Test
    fun privacyPolicyOpensItsUrl() {
        val a = settings()
        a.findViewById<View>(R.id.policy_panel).performClick()
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to a.getString(R.string.privacy_policy_url), opened.action to opened.dataString)
    }
}
