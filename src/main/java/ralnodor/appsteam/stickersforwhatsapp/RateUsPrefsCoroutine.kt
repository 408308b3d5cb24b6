/*
 * Sets vShouldShowAds, shows the rating dialog, then sets vIsRateUsShown, all to true; each
 * preference write is asynchronous and sits in its own try, so failing writes are ignored and
 * never block the dialog.
 */
package ralnodor.appsteam.stickersforwhatsapp

import androidx.preference.PreferenceManager

internal suspend fun rateUsPrefsCoroutine(activity: MainActivity) {
    try {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity)

        sharedPrefs.edit().putBoolean("vShouldShowAds", true).apply()
    } catch (e: Exception) {

    }

    activity.showRateUs(false)

    try {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity)

        sharedPrefs.edit().putBoolean("vIsRateUsShown", true).apply()
    } catch (e: Exception) {

    }
}
