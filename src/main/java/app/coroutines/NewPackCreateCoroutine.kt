/*
 * Creates a new sticker pack from a pack name and publisher name held in Ref.ObjectRef holders and
 * from the sticker selected in the fragment's shared view model, then reports the outcome in the
 * UI. run builds and stores the pack on Dispatchers.IO, then passes the result, which may be null,
 * to PackResultCoroutine on Dispatchers.Main. On a null result a short failure dialog is shown and
 * the screen pops back. Otherwise the pack is synced on IO, the screen pops back and the pack view
 * model's state is set to Success.
 */
package app.coroutines

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.sticker.auth.AddStickerViewModel
import app.stickerpacks.PacksManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.AddSticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment
import util.CoroutineUtils

class NewPackCreateCoroutine(
    private val packName: Ref.ObjectRef<String>,
    private val publisherName: Ref.ObjectRef<String>,
    private val fragment: NewPackFragment,
) {
    suspend fun run() {
        // Building runs on IO because it inserts into the database; the result is null whenever
        // any step of the build threw.
        val addSticker = withContext(kotlinx.coroutines.Dispatchers.IO) {
            BuildStickerPackCoroutine(
                packName, publisherName, fragment
            ).build()
        }
        // Result handling switches to Main because it creates dialogs, navigates and sets view
        // model state.
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            PackResultCoroutine(addSticker, fragment).run()
        }
    }

    class BuildStickerPackCoroutine(
        private val packName: Ref.ObjectRef<String>,
        private val publisherName: Ref.ObjectRef<String>,
        private val fragment: NewPackFragment,
    ) {
        suspend fun build(): AddSticker? {
            // runCatching turns every failure, including the !! checks and the explicit "Err"
            // throw, into a null result, so build itself never throws to run.
            return runCatching {
                // Each call passes a fresh random UUID string as the first StickerPack argument.
                val stickerImageFile = UUID.randomUUID().toString()
                val pack = StickerPack(
                    stickerImageFile,
                    packName.element,
                    publisherName.element,
                    "", "https://packs.example", "https://packs.example/PrivacyPolicy", "https://packs.example/PrivacyPolicy",
                    "1", false, "-", "tray.webp",
                    "https://play.google.com/store/apps/details?id=ralnodor.appsteam.stickersforwhatsapp", "",
                    true, 0L, Date(), Date(),
                    ArrayList(), ArrayList(), false
                )

                val selected = fragment.sharedViewModel.sticker
                if (selected != null) {
                    pack.isAnimated = selected.animated
                }
                // With no selected sticker this !! throws, so build returns null; the null check
                // above only guards the isAnimated copy.
                val serverSticker = fragment.sharedViewModel.sticker!!
                // A null from tryAddSticker is turned into an exception so that nothing is
                // inserted and build returns null.
                val sticker = PacksManager.tryAddSticker(
                    serverSticker.sticker, pack, fragment.requireContext()
                ) ?: throw Exception("Err")

                // The pack is inserted before its sticker; if the sticker insert then throws, the
                // pack row stays inserted while build still returns null.
                fragment.database.getStickerDao()!!.insertStickerPack(pack)
                fragment.database.getStickerDao()!!.insertSticker(sticker)
                AddSticker(sticker, pack)
            }.getOrNull()
        }
    }

    class PackResultCoroutine(
        private val sticker: AddSticker?,
        private val fragment: NewPackFragment,
    ) {
        suspend fun run() {
            // A null sticker means the build failed: the failure dialog is shown unless fragment.isRemoving
            // is set, then the same navigation call as on success runs.
            if (sticker == null) {
                // Any exception while building or showing the dialog is swallowed, so the back
                // navigation below still runs.
                try {
                    if (!fragment.isRemoving) {
                        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(
                            fragment.requireContext(), 0
                        )

                        val dialog = builder.create()

                        dialog.window?.setBackgroundDrawableResource(R.drawable.toast_shape5)
                        // Clearing FLAG_DIM_BEHIND leaves the screen behind this toast-style
                        // dialog undimmed.
                        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


                        val inflater = fragment.layoutInflater
                        val content: View = inflater.inflate(R.layout.toast_dialog, null)

                        content.findViewById<TextView>(R.id.t2)
                            .setText(R.string.toast_failed)

                        dialog.setView(content)
                        dialog.setCancelable(true)

                        dialog.show()

                        AutoDismissCountdown(2000, dialog)
                            .start()
                    }
                } catch (e: Exception) {
                }

                CoroutineUtils.findNavController(fragment).popBackStack()
                return
            }

            // If the sync throws, the method returns here without popping back or setting the
            // Success state.
            try {
                withContext(Dispatchers.IO) {
                    PackSaveCoroutine(sticker, fragment).run()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                CoroutineUtils.findNavController(fragment).popBackStack()
                // The state is set after popBackStack; if popBackStack throws, observers never
                // receive the Success state.
                fragment.packViewModel.state.value = AddStickerViewModel.AddStickerState.Success(
                    sticker
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class PackSaveCoroutine(
            private val sticker: AddSticker,
            private val fragment: NewPackFragment,
        ) {
            /**
             * This is called inside withContext(Dispatchers.IO), and any exception from the sync
             * propagates to the caller's catch.
             */
            suspend fun run() {
                PacksManager.syncStickerPack(
                    sticker.pack, fragment.requireContext()
                )
            }
        }
    }
}
