package app.coroutines

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker

internal suspend fun ReadDataCoroutine(sticker:ServerSticker, frag:SearchByEmotionFragment) {

    val x = sticker.sid
    val y = sticker.resourceUrl
    val z = sticker.packId
    val xx = sticker.viewCount

    // Only packs of the same kind as the sticker, animated or static, are looked up.
    val packs = if (sticker.animated)
        frag.database1.getStickerDao()!!.getAnimatedStickerPacks("0", 30)
    else
        frag.database1.getStickerDao()!!.getNonAnimatedStickerPacks("0", 30)

    withContext(Dispatchers.Main) {
        // With no matching pack, a new one is built from the sticker instead of opening the
        // chooser.
        if (packs.isEmpty()) {
            frag.createPackFromSticker(sticker)

        } else {
            // Navigation errors are only printed.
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
