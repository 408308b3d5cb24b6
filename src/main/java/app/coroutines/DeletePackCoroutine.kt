/*
 * Deletes the pack shown by a PackDetailsFragment: first its files, then its database entry, but
 * only if the file deletion reported success. Returns false only when something throws, and true
 * otherwise, even if nothing was deleted.
 */
package app.coroutines

import app.stickerpacks.PacksManager
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

suspend fun deletePack(cls: PackDetailsFragment): Boolean {
    return try {
        if (cls.currentPack != null && PacksManager.deletePackFiles(
                cls.requireContext(),
                cls.packViewModel.pack.identifier
            )
        ) {
            cls.emoDatabase.getStickerDao().deleteStickerPack(cls.packViewModel.pack)
        }
        true
    } catch (ignored: Throwable) {
        false
    }

}
