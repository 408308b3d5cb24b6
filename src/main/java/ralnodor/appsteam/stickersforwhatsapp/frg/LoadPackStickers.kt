/*
 * Copies each pack's stored stickers into the pack's own list, waits 100 ms, then on the main
 * thread submits the packs to the fragment's adapter, hides the progress bar and shows the empty
 * text only when there are zero packs. Any exception during the wait or the UI step ends the
 * function quietly.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

suspend fun loadPackStickers(
    packs:List<StickerPack>,
    f:PacksFragment
) {
    for(p in packs) {
        val stickerDao = (f.database.value as EmoDatabase?)!!.getStickerDao()
        val stickers = stickerDao?.getStickersByPackId(p.identifier)
        // A null result, whether from a null DAO or from the query, leaves that pack's list
        // unchanged.
        if(stickers != null) {
            for(s in stickers) {
                p.stickers.add(s)
            }
        }
    }
    try {
        delay(100)
    } catch (e: Exception) {
        return
    }
    try {
        withContext(Dispatchers.Main) {
            // Wait until the list is no longer laying out before submitting new data
            while(f.binding!!.recyclerview.isComputingLayout)   { }
            f.adapter.submitList(packs)
            f.binding!!.packsProgressBar.visibility = View.GONE
            f.binding!!.noPacksText2.visibility = if (packs.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    } catch (e:Exception) {
        return
    }
}
