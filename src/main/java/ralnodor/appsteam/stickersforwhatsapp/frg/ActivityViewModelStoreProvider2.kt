/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity; requireActivity throws while the fragment is detached.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider2(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        val store = fragment.requireActivity().viewModelStore
        return store
    }
}
