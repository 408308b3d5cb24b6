package app.coroutines

import androidx.navigation.fragment.findNavController
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

fun deleteStickerResultTask(success: Boolean, fragment: PackDetailsFragment) {
    // Pops only when the shown pack lost its last sticker.
    if (success && fragment.currentPack == null)
        fragment.findNavController().popBackStack()
}
