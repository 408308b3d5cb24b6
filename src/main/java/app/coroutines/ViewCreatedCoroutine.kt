/*
 * When the chooser view model already holds a sticker, the fragment pops itself and sets NewPack
 * with that sticker on the pack view model. With no sticker, nothing happens.
 */
package app.coroutines

import androidx.navigation.fragment.findNavController
import app.sticker.auth.AddStickerViewModel
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseBottomPackFragment

internal suspend fun ViewCreatedCoroutine(frag:ChooseBottomPackFragment){
    val sticker = frag.chooserViewModel.value.sticker
    sticker.apply {
        val single = this

        if (single != null) {
            // The fragment is popped before the state changes, the same order as the success path
            // of ItemClickCoroutine.
            frag.findNavController().popBackStack()
            val packVM = frag.packViewModel.value
            packVM.state.value = AddStickerViewModel.AddStickerState.NewPack(single)
        }
    }
}
