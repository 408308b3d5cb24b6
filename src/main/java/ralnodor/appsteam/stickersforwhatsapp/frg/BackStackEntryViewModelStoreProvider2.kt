/*
 * Returns the ViewModelStore of the back-stack entry that DbUtil.findBackStackEntry resolves from
 * the held lazy entry, so ViewModels live as long as that entry.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import app.database.DbUtil

internal class BackStackEntryViewModelStoreProvider2(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return DbUtil.findBackStackEntry(backStackEntry).viewModelStore
    }
}
