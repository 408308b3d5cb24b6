/*
 * Updates the pack row and resyncs it, true only if neither step throws.
 */
package app.coroutines

import app.stickerpacks.PacksManager
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.frg.EditPackFragment

suspend fun packSaveAndNotifyTask(fragment: EditPackFragment, pack: StickerPack): Boolean {
    var result: Boolean
    try {
        fragment.database.getStickerDao().updateStickerPack(pack)
        // Uses the view model's pack identifier; requireContext throws if detached, after the
        // update already ran.
        PacksManager.syncPack(fragment.viewModel.pack.identifier, fragment.requireContext())
        result = true
    } catch (_: Throwable) {
        result = false
    }
    return result
}
