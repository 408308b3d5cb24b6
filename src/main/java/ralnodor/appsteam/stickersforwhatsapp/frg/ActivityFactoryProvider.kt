/*
 * Each time it is invoked, returns the default ViewModel factory of the fragment's host activity;
 * requireActivity throws while the fragment is not attached.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
