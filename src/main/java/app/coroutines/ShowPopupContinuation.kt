/*
 * Sets a sticker as its pack's tray icon on the IO dispatcher and reports failure on the main
 * thread. The IO block reads the sticker file, renders its first frame to a bitmap, saves it as
 * the tray image, updates the stored pack record and syncs the pack, yielding true. Any throwable
 * turns the result into false. Only a false result leads to a short popup dialog.
 */
package app.coroutines

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.animated.webp.WebPImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.stickerpacks.StickerUris
import app.stickerpacks.PacksManager
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

internal suspend fun PackDetailsFragment.showPopup(s: Sticker) {
    withContext(Dispatchers.IO) {
        return@withContext try {
            // Throws if the fragment is no longer attached, which the catch below turns into a
            // false result.
            requireContext()
            val bmf = StickerUris.readStickerFile(
                packViewModel.pack.identifier,
                s.sid,
                requireActivity().contentResolver
            )
            val webPImage: WebPImage = WebPImage.createFromByteArray(bmf, ImageDecodeOptions.defaults())

            // The first frame is drawn at 256 by 256 pixels into a fresh ARGB bitmap, whatever the
            // sticker's own size.
            val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
            webPImage.getFrame(0).renderFrame(256, 256, bitmap)

            PacksManager.saveTrayImage(packViewModel.pack, s.packId, bitmap, requireContext())

            // Throws if no stored pack has this identifier, which also ends in false.
            var p = emoDatabase.getStickerDao().getStickerPackByIdentifier(packViewModel.pack.identifier)!!
            p.trayImageFile = "tray.webp"
            val name = p.name
            // The record is written twice, first with a space added to the name and then with the
            // name restored, so the saved name ends unchanged.
            p.name = p.name + " "
            emoDatabase.getStickerDao().updateStickerPack(p)

            p.name = name
            emoDatabase.getStickerDao().updateStickerPack(p)

            PacksManager.syncPack(packViewModel.pack.identifier, requireContext())
            true
        } catch (th: Throwable) {
            th.message
            false
        }
    }.let {
        withContext(Dispatchers.Main) {
            if (!it) {
                try {
                    val isRemoving = isRemoving
                    // No popup is built while the fragment is being removed.
                    if (isRemoving) return@withContext

                    val dialog: AlertDialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        0
                    ).create()

                    val window: Window? = dialog.window
                    window?.setBackgroundDrawableResource(R.drawable.toast_shape5)
                    val window1 = dialog.window
                    window1?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                    @SuppressLint("InflateParams") val inflate: View = layoutInflater.inflate(
                        R.layout.toast_dialog,
                        null
                    )

                    (inflate.findViewById(R.id.t2) as TextView).setText(R.string.toast_failed)

                    dialog.setView(inflate)
                    dialog.setCancelable(true)
                    dialog.show()
                    AutoDismissTimer(2000, dialog).start()

                } catch (e: java.lang.Exception) {
                }
            }
        }
    }
}
