/*
 * Keeps the single loaded interstitial ad for the whole process: LoadCallback stores it, and
 * ActivityActions.perform takes it out before showing it.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** The one preloaded interstitial; loadState 1 once a load has been requested (AdsInitListener). */
object InterstitialAds {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var loadState = 0

    class LoadCallback(context: Context) : InterstitialAdLoadCallback() {
        /**
         * A newer load overwrites any ad that has not been shown yet.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAd = ad
        }
    }
}
