/*
 * Chooses the next screen for a tapped sticker by loading packs of the same animated kind. On the
 * main thread it creates a new pack when there are none, and otherwise navigates to the pack
 * chooser.
 */
package app.coroutines

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker

internal suspend fun ReadDataCoroutine(sticker:ServerSticker, frag:SearchByEmotionFragment) {

    val packs = if (sticker.animated)
        frag.emoDatabase.getStickerDao()!!.getAnimatedStickerPacks("0", 30)
    else
        frag.emoDatabase.getStickerDao()!!.getNonAnimatedStickerPacks("0", 30)

    // The query runs on the caller's dispatcher, and navigation and pack creation happen on Main.
    withContext(Dispatchers.Main) {
        if (packs.isEmpty()) {
            frag.createPackFromSticker(sticker)

        } else {
            try {
                val action =
                    ActionHomeFragmentToChooseBottomPackFragment(sticker)
                frag.findNavController().navigate(action)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()

            }
        }
    }
}
