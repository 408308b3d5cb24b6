/*
 * Saves the edited pack on the IO dispatcher, then hands the outcome to editPackToastTask on the
 * main thread, where navigation and toasts must run.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.frg.EditPackFragment

suspend fun editPackSaveTask(fragment: EditPackFragment, pack: StickerPack) {
    withContext(Dispatchers.IO) {
        packSaveAndNotifyTask(fragment, pack)
    }.also { success ->
        withContext(Dispatchers.Main) {
            editPackToastTask(success = success, fragment = fragment)
        }
    }
}
