/*
 * Returns the back-stack entry of the lite_nav graph from the fragment's nav controller;
 * getBackStackEntry throws IllegalArgumentException when that destination is not on the back
 * stack.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import util.CoroutineUtils
import ralnodor.appsteam.stickersforwhatsapp.R

internal class NavLiteEntryProvider2(
    private val fragment: Fragment
) : Function0<NavBackStackEntry> {
    override operator fun invoke(): NavBackStackEntry {
        val entry = CoroutineUtils.findNavController(fragment)
            .getBackStackEntry(R.id.lite_nav)
        return entry
    }
}
