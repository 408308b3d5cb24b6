/*
 * Creates and stores a new sticker pack holding one sticker, returning true on success and false
 * if any step throws; the stored pack count picks the default name before the pack, then the
 * sticker, are inserted and synced.
 */
package app.coroutines

import android.content.Context
import app.coroutines.SearchByEmotionFragment
import app.stickerpacks.PacksManager
import kotlinx.coroutines.flow.first
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

internal suspend fun SearchByEmotionFragment.createPackCoroutine(
    pack: StickerPack,
    stickerCopy: Sticker,
    creationContext: Context
): Boolean {
    return try {
        val packs = emoDatabase.getStickerDao()!!.getAllStickerPacksFlow().first()

        // With three stored packs the name becomes the default text filled with 4; with none, the
        // pack keeps its given name.
        if (packs.isNotEmpty()) {
            pack.name = requireContext().getString(R.string.default_pack_name, packs.size + 1)
        }
        emoDatabase.getStickerDao()!!.insertStickerPack(pack)

        val addedSticker =
            PacksManager.tryAddSticker(stickerCopy, pack, creationContext) ?: throw Exception("Error")

        emoDatabase.getStickerDao()!!.insertSticker(addedSticker)
        PacksManager.syncStickerPack(pack, creationContext)

        true
    } catch (e: Throwable) {
        false
    }
}
