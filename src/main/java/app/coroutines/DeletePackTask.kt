/*
 * Runs deletePack off the main thread, and only when it reports success navigates back on the main
 * thread.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

suspend fun deletePackTask(fragment: PackDetailsFragment) {
    val result = withContext(Dispatchers.IO) {
        deletePack(fragment)
    }
    if (result) withContext(Dispatchers.Main) {
        deletePackNavigateTask(fragment)
    }
}
