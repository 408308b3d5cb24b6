/*
 * Sets the new-pack name field's hint to the numbered default name the next pack would get,
 * reading packs on IO and updating the view on Main.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment

internal suspend fun NewPackFragment.viewCreatedCoroutine() {
    withContext(Dispatchers.IO) {
        val packs = database.getStickerDao()!!
            .getAllStickerPacksFlow()
            .first()

        withContext(Dispatchers.Main) {
            val hintView = binding.packNameEditor
            // With zero packs both branches give the default name filled with 1.
            val hint = if (packs.isNotEmpty()) getString(R.string.default_pack_name, packs.size + 1)
            else requireContext().getString(R.string.default_pack_name, 1)
            hintView.hint = hint
        }
    }
}
