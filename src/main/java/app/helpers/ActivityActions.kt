/*
 * Runs a UI action, showing a waiting interstitial first.
 */
package app.helpers

import android.app.Activity
import ads.InterstitialAds

object ActivityActions {
    /** Shows the preloaded interstitial first, when one is loaded, then runs [action]. */
    fun perform(activity: Activity, action: () -> Unit) {
        InterstitialAds.interstitialAd?.let {
            // The slot is cleared before show so no later call shows the same ad again; action
            // does not wait for the ad to close.
            InterstitialAds.interstitialAd = null
            it.show(activity)
        }
        action()
    }
}
