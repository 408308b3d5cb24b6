/*
 * Tries to add the sticker held in the fragment's chooser view model to the tapped pack. If
 * PacksManager returns null, a toast-style failure dialog is shown on the main thread. Otherwise
 * the sticker is saved to the database, the pack is synced, and the fragment pops itself and
 * reports Success to the pack view model.
 */
package app.coroutines

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.sticker.auth.AddStickerViewModel
import app.stickerpacks.PacksManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.AddSticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseBottomPackFragment

internal suspend fun ItemClickCoroutine(frag:ChooseBottomPackFragment,pack:StickerPack, context:Context){

    // The sticker must already be set in the chooser state; a null here throws before anything is
    // added.
    val sticker = frag.chooserViewModel.value.sticker!!
    val resultSticker = PacksManager.tryAddSticker(sticker.sticker, pack, context)

    // A null result means the add was rejected, and nothing is written to the database in this
    // branch.
    if(resultSticker == null){
        withContext(Dispatchers.Main) {
            try {
                // Skips the dialog if the fragment is already being removed when this block runs
                // on Main.
                if (!frag.isRemoving) {

                    val builder: MaterialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(frag   .requireContext())


                    val failed = builder.create()
                    failed.window?.setBackgroundDrawableResource(R.drawable.toast_shape5)
                    // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed, so it
                    // reads like a toast.
                    failed.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    val toasty = frag.layoutInflater

                    val newView = toasty.inflate(R.layout.toast_dialog, null)


                    val text = newView.findViewById<TextView>(R.id.t2)
                    text.setText(R.string.toast_failed)

                    failed.setView(newView)
                    failed.setCancelable(true)
                    failed.show()
                    // The shown dialog is handed to DialogDismissTimer with 2000 and the timer is
                    // started at once.
                    val timer = DialogDismissTimer(2000, failed)
                    timer.start()


                }
            } catch (e: Exception) {
                // errors while showing the dialog are ignored
            }
        }


    }else{
        // The insert and the sync run on the caller's dispatcher; only the UI steps below switch
        // to Main.
        frag.database.getStickerDao()!!.insertSticker(resultSticker)
        PacksManager.syncStickerPack(pack, context)
        withContext(Dispatchers.Main) {
            frag.findNavController().popBackStack()
            val packVM = frag.packViewModel.value
            // Success is set after popping, carrying both the stored sticker and its pack.
            packVM.state.value = AddStickerViewModel
                .AddStickerState.Success(AddSticker(resultSticker, pack))

        }
    }

}
