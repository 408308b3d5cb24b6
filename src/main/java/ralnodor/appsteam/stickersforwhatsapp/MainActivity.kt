/*
 * Hosts the main screen: onCreate inflates the view binding, connects the bottom navigation to the
 * NavController, starts ads setup on a background dispatcher and may show the rating dialog one
 * second later. Two flow collectors are registered at construction but only run once the activity
 * is started, and by then onCreate has assigned binding, which they read. The rating dialog
 * refills the shared rateButtons list and hands its views to click and dismiss listeners. The
 * feedback dialog passes its text field to a listener along with the activity, and
 * sendFeedbackEmail turns a message into a mail intent with device details appended.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import callbacks.CheckedStateListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.CoroutineUtils
import app.ui.listeners.AdsInitListener
import app.ui.listeners.CancelDialogClickListener
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.InputDialogClickListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.NavDestinationListener
import app.ui.listeners.RatingStarClickListener
import app.sticker.auth.CounterViewModel
import app.sticker.auth.ProgressViewModel
import ralnodor.appsteam.stickersforwhatsapp.databinding.ActivityMainBinding
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class MainActivity : AppCompatActivity() {

    /**
     * Not tied to the activity lifecycle, unlike lifecycleScope; the SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Assigned in onCreate and public so collectors and listeners can reach views through it;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    private val database by lazy { EmoDatabase.getInstance(this) }

    /**
     * Both view models are created lazily on first access, scoped to this activity, and kept
     * across configuration changes.
     */
    private val stickerViewModel: CounterViewModel by viewModels()

    private val rateViewModel: ProgressViewModel by viewModels()

    /**
     * Refilled by every showRateUs call, so it only ever holds the stars of the most recently
     * built rating dialog.
     */
    @JvmField
    val rateButtons = arrayListOf<ImageView>()

    /** The stars chosen in the rating dialog. */
    @JvmField
    var rating = 0

    lateinit var navController: NavController

    /**
     * Runs at construction, before onCreate; launchWhenStarted suspends each block until the
     * STARTED state, so binding is set by the time a collector touches it, and pauses collection
     * while the activity is below STARTED.
     */
    init {
        lifecycleScope.launchWhenStarted {
            rateViewModel.progress.collect(NavPanelVisibilityCollector(this@MainActivity))
        }

        lifecycleScope.launchWhenStarted {
            stickerViewModel.counter.collect(ChipAnimationCollector(this@MainActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.ch.setOnCheckedStateChangeListener(CheckedStateListener(6, this))


        // Must follow setContentView, which creates the NavHostFragment from the layout; the cast
        // throws ClassCastException if that container holds another fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Bottom navigation taps now drive navController, and the selected item follows the
        // current destination.
        binding.bottomNav.setupWithNavController(navController)

        // Ads setup runs on the IO dispatcher, off the main thread; the setup is not cancelled
        // when the activity is destroyed.
        scope.launch(Dispatchers.IO) {
            val requestConfiguration = RequestConfiguration.Builder()
            val testDevices = listOf("YOUR_TEST_DEVICE_ID")
            requestConfiguration.setTestDeviceIds(testDevices)
            MobileAds.setRequestConfiguration(requestConfiguration.build())
            MobileAds.initialize(applicationContext, AdsInitListener(this@MainActivity))
        }



        navController.addOnDestinationChangedListener(NavDestinationListener(this))


        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The flag defaults to false, so the delayed prompt only appears once something has stored
        // true under this key.
        val isRateUsShown = sharedPrefs.getBoolean("vShouldShowRateUs", false)

        if (isRateUsShown) {

            // lifecycleScope cancels the delay if the activity is destroyed within the second, so
            // no dialog is shown then; any exception from building or showing it is dropped.
            lifecycleScope.launch {
                delay(1000)
                try {
                    showRateUs(false)
                } catch (e: Exception) {
                }
            }
        }


    }

    /**
     * Builds the feedback dialog around the inflated layout; the Send button gets the text field
     * and this activity, Cancel gets its own listener.
     */
    fun showFeedbackDialog() {
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val builder = MaterialAlertDialogBuilder(this, R.style.App_MaterialAlertDialog)
        val popupView = inflater.inflate(R.layout.feedback_dialog, null) as ConstraintLayout
        val input = popupView.findViewById<TextInputEditText>(R.id.input)
        builder.setView(popupView)

        builder.setIcon(R.drawable.baseline_email_24)

        builder.setTitle(R.string.send_a_message)

        builder.setPositiveButton(
            R.string.dialog_send,
            InputDialogClickListener(input, this)
        )

        builder.setNegativeButton(R.string.cancel, CancelDialogClickListener())

        builder.show()

        // Asked for after show(), when the dialog's views are attached to a window.
        input.requestFocus()
    }

    /**
     * Analytics logging sits in its own try so a failure there still lets the dialog appear;
     * isFromSane is used only by the dismiss listener.
     */
    fun showRateUs(isFromSane: Boolean) {
        try {
            val analytics = Bundle()
            analytics.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Rate_Us")
            analytics.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Rate_Us")
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analytics)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val builder
                = MaterialAlertDialogBuilder(this, R.style.App_MaterialAlertDialog)
        val customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null)

        val rateBtn11 = customLayout.findViewById<ImageView>(R.id.rate1_btn)
        val rateBtn22 = customLayout.findViewById<ImageView>(R.id.rate2_btn)
        val rateBtn33 = customLayout.findViewById<ImageView>(R.id.rate3_btn)
        val rateBtn44 = customLayout.findViewById<ImageView>(R.id.rate4_btn)
        val rateBtn55 = customLayout.findViewById<ImageView>(R.id.rate5_btn)
        val ratetitle = customLayout.findViewById<TextView>(R.id.rate_title)
        val ratemessage = customLayout.findViewById<TextView>(R.id.rate_message)
        val rateFeature = customLayout.findViewById<LinearLayout>(R.id.rate_btn)
        val ratemessageBall = customLayout.findViewById<ImageView>(R.id.item_icon_main)

        // Colours the first occurrence of rate_5_highlight inside rate_us_5; e.g. a highlight of
        // length 7 found at index 4 spans 4 to 11. If it is absent, indexOf gives -1, setSpan
        // throws, and the catch shows the plain text.
        try {
            val spannable =
                Spannable.Factory.getInstance().newSpannable(getString(R.string.rate_us_5))

            val stringWithInterestingWords = getString(R.string.rate_us_5)
            //get start position of the index of that area
            val startInteresting =
                stringWithInterestingWords.indexOf(/* string = */ getString(R.string.rate_5_highlight))
            //get end position of that area
            val endInteresting =
                startInteresting + getString(R.string.rate_5_highlight).length
            //create color of that part
            val interestingTextColor = ContextCompat.getColor(applicationContext, R.color.c20)
            //select text from startInteresting to endInteresting
            spannable.setSpan(
                ForegroundColorSpan(interestingTextColor),
                startInteresting,
                endInteresting,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ratemessage.text = (spannable)
        } catch (e: Exception) {
            ratemessage.setText(R.string.rate_us_5)
        }

        // Each button gets its own listener built with the same arguments, so these tags, 1 to 5,
        // are what tell the stars apart.
        rateBtn11.tag = 1
        rateBtn22.tag = 2
        rateBtn33.tag = 3
        rateBtn44.tag = 4
        rateBtn55.tag = 5

        // Cleared first so repeated calls don't keep stars from earlier dialogs; list index 0 to 4
        // matches tags 1 to 5.
        rateButtons.clear()
        rateButtons.add(rateBtn11)
        rateButtons.add(rateBtn22)
        rateButtons.add(rateBtn33)
        rateButtons.add(rateBtn44)
        rateButtons.add(rateBtn55)
        for (i in rateButtons) {
            i.setOnClickListener(
                RatingStarClickListener(
                    this,
                    rateFeature,
                    ratemessageBall,
                    ratetitle
                )
            )
        }

        builder.setView(customLayout)
        // show() returns the AlertDialog, which the dismiss and rateFeature listeners below need.
        val alertDialog = builder.show()

        alertDialog.setOnDismissListener(DialogDismissListener(this, isFromSane))

        rateFeature.setOnClickListener(MultiClickListener(alertDialog, 0, this))
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; the body is the message,
     * blank lines, a dashed separator, then deviceInfo, and any exception is only printed.
     */
    fun sendFeedbackEmail(message: String) {
        try {
            val context = applicationContext

            val deviceInfo = context.deviceInfo()

            val feedbackEmail = getString(R.string.feedback_email)

            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.feedback_subject, "ralnodor.appsteam.stickersforwhatsapp", 12)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    "$message\n\n\n\n--------------------\n$deviceInfo"
                )
            }


            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_via)))


        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /** Closing the rating dialog records that the launch prompt has been answered. */
    class DismissCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
        /**
         * As a suspend function type it can be passed straight to a coroutine builder; it stores
         * false via CoroutineUtils and ignores the scope argument.
         */
        override suspend fun invoke(scope: CoroutineScope) = CoroutineUtils.setShouldShowRateUs(activity, false)
    }

    companion object {
        const val defaultIndex = 0
    }

}

/** Device and app details appended to a feedback mail. */
fun Context.deviceInfo(): String =
    "Device: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
        "App: $packageName ${packageManager.getPackageInfo(packageName, 0).versionName}\nLocale: ${Locale.getDefault()}"
