/*
 * Loads up to 30 sticker packs on the IO dispatcher, choosing the animated or static query by the
 * selected sticker's animated flag. It then switches to the main thread to show them in the
 * fragment's views. If loading fails, the views are left unchanged.
 */
package app.coroutines

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseBottomPackFragment

suspend fun readData( cls : ChooseBottomPackFragment) {
    // null when the packs could not be loaded
    val obj = withContext(Dispatchers.IO) {
        try {
            // The !! makes a missing sticker throw, and the catch below turns that into null.
            val sticker = (cls.chooserViewModel.value as ChooseBottomPackFragmentArgs).sticker!!
            if (sticker.animated) cls.database.getStickerDao().getAnimatedStickerPacks(
                "0",
                30
            ) else cls.database.getStickerDao().getNonAnimatedStickerPacks("0", 30)
        } catch (ignored: Throwable) {
            null
        }
    }
    if (obj != null) withContext(Dispatchers.Main){
        val binding = cls.binding!!
        // The new-pack button appears whenever loading succeeded, including when zero packs came
        // back.
        binding.newPackButton.visibility = View.VISIBLE
        // An empty list shows only newPackButton; the list, title and subtitle stay hidden.
        if (obj.isNotEmpty()) {
            binding.packsList.adapter = cls.packsAdapter
            cls.packsAdapter.submitList(obj)
            binding.titleView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.packsList.visibility = View.VISIBLE
        }
    }
}
