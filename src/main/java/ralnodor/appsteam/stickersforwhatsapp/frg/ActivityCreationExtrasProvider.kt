/*
 * Each time it is invoked, returns the default creation extras of the fragment's host activity;
 * requireActivity throws while the fragment is not attached.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
