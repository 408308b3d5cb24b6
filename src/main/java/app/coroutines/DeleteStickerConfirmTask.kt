/*
 * Deletes a sticker on the IO dispatcher, then passes the success flag to deleteStickerResultTask
 * on the main thread, which may leave the screen.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

suspend fun deleteStickerConfirmTask(fragment: PackDetailsFragment, sticker: Sticker) {
    withContext(Dispatchers.IO) {
        deleteStickerTask(fragment, sticker)
    }.also { success ->
        withContext(Dispatchers.Main) {
            deleteStickerResultTask(success = success, fragment = fragment)
        }
    }
}
