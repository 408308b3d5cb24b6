/*
 * Each time it is invoked, returns the default ViewModel factory of the back-stack entry that
 * DbUtil.findBackStackEntry resolves from the held lazy entry.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.database.DbUtil

internal class BackStackEntryFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return DbUtil.findBackStackEntry(backStackEntry).defaultViewModelProviderFactory
    }
}
