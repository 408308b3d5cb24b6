/*
 * Suspends for 500 ms, then starts sign-in through the fragment's login view model with the given
 * activity.
 */
package app.coroutines

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment

internal suspend fun HomeFragment.signInAfterDelay(it: FragmentActivity) {
    delay(500)
    loginViewModel.signIn(it)
}
