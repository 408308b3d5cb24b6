/*
 * Fills the fragment's chip group with one checkable chip per emotion from its view model, all on
 * the main thread. The chip whose emotion id equals args.ch starts out checked.
 */
package app.coroutines

import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseEmoFragment
import app.sticker.auth.EmotionViewModel

suspend fun loadEmotions(cls : ChooseEmoFragment) {
    val emotions = (cls.viewModel.value as EmotionViewModel).emotions
    withContext(Dispatchers.Main) {
        for (emotion in emotions) {
            val inflate = cls.layoutInflater.inflate(R.layout.chips, cls.binding.chipGroup, false)
            val newChip = inflate as Chip
            newChip.text = emotion.title
            newChip.isCheckable = true
            // The tag carries the emotion object, so code reading the chip group can get the
            // emotion back from a chip.
            newChip.tag = emotion
            // A freshly generated id keeps each chip unique within the group, since ChipGroup
            // tracks checked chips by id.
            newChip.id = ViewCompat.generateViewId()
            if (cls.args.ch == emotion.id) {
                newChip.isChecked = true
            }
            cls.binding.chipGroup.addView(newChip)
        }
    }
}
