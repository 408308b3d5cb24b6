/*
 * Handles two clicks, chosen by kind; any other kind does nothing.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.coroutines.ViewCreatedCoroutine
import kotlinx.coroutines.launch
import ralnodor.appsteam.stickersforwhatsapp.MainActivity
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseBottomPackFragment

/** Kind 1: the chooser's new-pack button; kind 3: the settings rate panel. */
class ViewClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Launched in the fragment's lifecycleScope, which cancels it when the fragment is
            // destroyed. The cast throws for any other fragment.
            1 -> fragment.lifecycleScope.launch { ViewCreatedCoroutine(fragment as ChooseBottomPackFragment) }
            // This also casts: the host activity must be MainActivity.
            3 -> (fragment.requireActivity() as MainActivity).showRateUs(false)
        }
    }
}
