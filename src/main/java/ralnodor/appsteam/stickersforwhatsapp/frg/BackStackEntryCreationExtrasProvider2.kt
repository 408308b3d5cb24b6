/*
 * Each time it is invoked, returns the default creation extras of the back-stack entry that
 * DbUtil.findBackStackEntry resolves from the held lazy entry.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.database.DbUtil

internal class BackStackEntryCreationExtrasProvider2(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return DbUtil.findBackStackEntry(backStackEntry).defaultViewModelCreationExtras
    }
}
