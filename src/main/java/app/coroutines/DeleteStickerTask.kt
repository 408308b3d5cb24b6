/*
 * Removes one sticker from the pack files and database, then either deletes the emptied pack or
 * resyncs the remaining one, reporting any failure as false.
 */
package app.coroutines

import app.stickerpacks.PacksManager
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

suspend fun deleteStickerTask(fragment: PackDetailsFragment, sticker: Sticker): Boolean {
    return try {
        val context = fragment.context ?: return true
        PacksManager.removeSticker(context, sticker.packId, sticker.sid)
        fragment.emoDatabase.getStickerDao().deleteSticker(sticker)
        // Throws if the pack row is gone; caught below as failure.
        val pack = fragment.emoDatabase.getStickerDao().getStickerPackByIdentifier(sticker.packId)!!
        // Null here tells deleteStickerResultTask to pop the screen.
        fragment.currentPack = pack.takeIf { it.stickersCount > 0L }
        if (pack.stickersCount == 0L) {
            fragment.emoDatabase.getStickerDao().deleteStickerPack(pack)
            PacksManager.deletePackFiles(context, pack.identifier)
        } else {
            PacksManager.syncPack(pack.identifier, context)
        }
        true
    } catch (_: Throwable) {
        false
    }
}
