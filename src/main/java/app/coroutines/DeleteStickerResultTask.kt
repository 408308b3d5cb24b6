package app.coroutines

import androidx.navigation.fragment.findNavController
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

fun deleteStickerResultTask(success: Boolean, fragment: PackDetailsFragment) {
    // Pops only when the shown pack held exactly one sticker.
    if (success && fragment.packViewModel.pack.stickersCount == 1L)
        fragment.findNavController().popBackStack()
}
