/*
 * Builds the settings screen. onCreate enables options-menu callbacks. onCreateView inflates the
 * layout, requires nineteen child views and bundles them with the root into
 * FragmentSettingBinding, then sets the toolbar's title and makes it the action bar. onViewCreated
 * uses that binding to attach click listeners to four panels, fill in the version text and launch
 * the invite animation coroutine. The framework calls these methods in the order onCreate,
 * onCreateView, onViewCreated; the !! reads in onViewCreated depend on onCreateView having stored
 * the binding first.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import app.coroutines.ActionClickListener
import app.coroutines.ClickHandler
import app.coroutines.SettingInviteAnimationCoroutine
import handlers.PanelClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentSettingBinding
import listeners.ViewClickListener
import ralnodor.appsteam.stickersforwhatsapp.R

class SettingFragment : Fragment() {

    /**
     * Assigned in onCreateView once every required view has been found; read with !! afterwards.
     */
    var binding: FragmentSettingBinding? = null

    companion object {
        /**
         * A compile-time constant held in the companion object, so it is shared by all instances
         * and needs no fragment to read.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment machinery attaches the returned view to container.
        val inflate = inflater.inflate(R.layout.fragment_setting, container, false)
        // i is updated before each lookup, so whenever a lookup returns null, i still holds that
        // view's ID for the exception message at the end of the method.
        var i = R.id.app_ver
        val app_ver = inflate.findViewById<TextView>(R.id.app_ver)
        if (app_ver != null) {
            // The lookups form a fixed chain, and each level runs only if every earlier view was
            // found; the first null ends the chain.
            i = R.id.earch_image
            val earch_image = inflate.findViewById<ImageView>(R.id.earch_image)
            if (earch_image != null) {
                i = R.id.email_panel
                val email_panel = inflate.findViewById<LinearLayout>(R.id.email_panel)
                if (email_panel != null) {
                    i = R.id.general_panel
                    val general_panel = inflate.findViewById<ConstraintLayout>(R.id.general_panel)
                    if (general_panel != null) {
                        // Guidelines are positioning helpers inside ConstraintLayout, but they are
                        // still views with IDs and are looked up the same way.
                        i = R.id.guideline_50
                        val guideline_50 = inflate.findViewById<Guideline>(R.id.guideline_50)
                        if (guideline_50 != null) {
                            i = R.id.guideline_550
                            val guideline_550 = inflate.findViewById<Guideline>(R.id.guideline_550)
                            if (guideline_550 != null) {
                                i = R.id.imageView
                                val imageView = inflate.findViewById<ImageView>(R.id.imageView)
                                if (imageView != null) {
                                    i = R.id.imageView2
                                    val imageView2 = inflate.findViewById<ImageView>(R.id.imageView2)
                                    if (imageView2 != null) {
                                        // A wrapped call still follows the same pattern: i is set,
                                        // the lookup runs, and a null result stops the chain.
                                        i = R.id.invite_panel
                                        val invite_panel =
                                            inflate.findViewById<LinearLayout>(R.id.invite_panel)
                                        if (invite_panel != null) {
                                            i = R.id.invite_red_dot
                                            val invite_red_dot =
                                                inflate.findViewById<ImageView>(R.id.invite_red_dot)
                                            if (invite_red_dot != null) {
                                                i = R.id.language_name
                                                val language_name =
                                                    inflate.findViewById<TextView>(R.id.language_name)
                                                if (language_name != null) {
                                                    // line and line2 are requested as plain View, so any
                                                    // view type with these IDs passes the check.
                                                    i = R.id.line
                                                    val line = inflate.findViewById<View>(R.id.line)
                                                    if (line != null) {
                                                        i = R.id.line2
                                                        val line2 =
                                                            inflate.findViewById<View>(R.id.line2)
                                                        if (line2 != null) {
                                                            i = R.id.lock_image
                                                            val lock_image =
                                                                inflate.findViewById<ImageView>(R.id.lock_image)
                                                            if (lock_image != null) {
                                                                // Each lookup names its expected type, so a view
                                                                // with the right ID but an incompatible class would
                                                                // fail with a cast error, not a null.
                                                                i = R.id.policy_panel
                                                                val policy_panel =
                                                                    inflate.findViewById<ConstraintLayout>(
                                                                        R.id.policy_panel
                                                                    )
                                                                if (policy_panel != null) {
                                                                    i = R.id.rate_panel
                                                                    val rate_panel =
                                                                        inflate.findViewById<LinearLayout>(
                                                                            R.id.rate_panel
                                                                        )
                                                                    if (rate_panel != null) {
                                                                        i = R.id.rate_red_dot
                                                                        val rate_red_dot =
                                                                            inflate.findViewById<ImageView>(
                                                                                R.id.rate_red_dot
                                                                            )
                                                                        if (rate_red_dot != null) {
                                                                            // The toolbar is required here because the code
                                                                            // below sets its title and hands it to the activity
                                                                            // as the action bar.
                                                                            i = R.id.settingsToolbar
                                                                            val settingsToolbar =
                                                                                inflate.findViewById<Toolbar>(
                                                                                    R.id.settingsToolbar
                                                                                )
                                                                            if (settingsToolbar != null) {
                                                                                i = R.id.textView4
                                                                                val textView4 =
                                                                                    inflate.findViewById<TextView>(
                                                                                        R.id.textView4
                                                                                    )
                                                                                if (textView4 != null) {
                                                                                    i = R.id.textView43
                                                                                    val textView43 =
                                                                                        inflate.findViewById<TextView>(
                                                                                            R.id.textView43
                                                                                        )
                                                                                    // This is the last of the nineteen checks; only when
                                                                                    // it passes is the binding built.
                                                                                    if (textView43 != null) {
                                                                                        // The arguments are positional, so their order must
                                                                                        // follow the binding constructor's parameters;
                                                                                        // several share a type (ImageView, TextView,
                                                                                        // LinearLayout), so two swapped views would still
                                                                                        // compile. The root cast fails if the layout's root
                                                                                        // is not a ConstraintLayout.
                                                                                        binding =
                                                                                            FragmentSettingBinding(
                                                                                                inflate as ConstraintLayout,
                                                                                                app_ver,
                                                                                                earch_image,
                                                                                                email_panel,
                                                                                                general_panel,
                                                                                                guideline_50,
                                                                                                guideline_550,
                                                                                                imageView,
                                                                                                imageView2,
                                                                                                invite_panel,
                                                                                                invite_red_dot,
                                                                                                language_name,
                                                                                                line,
                                                                                                line2,
                                                                                                lock_image,
                                                                                                policy_panel,
                                                                                                rate_panel,
                                                                                                settingsToolbar,
                                                                                                textView4,
                                                                                                textView43
                                                                                            )
                                                                                        // The title comes from a string resource, so it
                                                                                        // follows the device's language, and it is set
                                                                                        // before the toolbar becomes the support action bar.
                                                                                        binding!!.settingsToolbar.setTitle(
                                                                                            getString(
                                                                                                R.string.settings
                                                                                            )
                                                                                        )
                                                                                        (activity as AppCompatActivity).delegate.setSupportActionBar(
                                                                                            binding!!.settingsToolbar
                                                                                        )
                                                                                        // Returns the root of the new binding, the same view
                                                                                        // that was inflated above.
                                                                                        return binding!!.root
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when one of the chained lookups returned null; getResourceName turns the
        // numeric ID in i into its readable package:type/name form.
        throw NullPointerException(
            "Missing required view with ID: " +
                inflate.resources.getResourceName(
                    i
                )
        )
    }

    /**
     * setHasOptionsMenu(true) runs on every creation of the fragment, including re-creation,
     * before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the fragment receive the host activity's options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController throws IllegalStateException if this fragment is not inside a
        // navigation host.
        val navController = findNavController()
        // A configuration built from the whole graph treats the graph's start destination as the
        // top-level destination.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .build()
        binding!!.settingsToolbar.let { toolbar ->
            binding!!.emailPanel.setOnClickListener(ClickHandler(1, this))
            binding!!.ratePanel.setOnClickListener(ViewClickListener(3, this))
            binding!!.policyPanel.setOnClickListener(PanelClickListener(4, this))
            binding!!.invitePanel.setOnClickListener(ActionClickListener(1, this))

            // The literal fills the format placeholder in R.string.app_version_title, so that
            // string resource must declare one argument.
            val version = getString(
                R.string.app_version_title,
                "2.0.12"
            )
            // Overwrites whatever text the layout declares for app_ver.
            binding!!.appVer.text = version
            // The invite animation starts only when context is non-null.
            if (context != null) {
                // The try only covers the cast and the launch call itself; launch returns at once,
                // so exceptions thrown later inside the running coroutine are not caught here.
                try {
                    // The object is cast to a suspend CoroutineScope receiver function; if it does
                    // not implement that type, ClassCastException is thrown here. The job runs in
                    // the fragment's lifecycleScope, so it is cancelled when the fragment is
                    // destroyed, not when its view is.
                    lifecycleScope.launch(block = SettingInviteAnimationCoroutine(this@SettingFragment, null) as suspend CoroutineScope.() -> Unit)
                } catch (e: Exception) {
                    // The error is only logged, and the screen stays usable without the invite
                    // animation.
                    e.printStackTrace()
                }
            }
        }
    }

}
