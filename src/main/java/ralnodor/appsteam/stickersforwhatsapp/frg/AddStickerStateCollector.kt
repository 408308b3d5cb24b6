/*
 * Reacts to add-sticker states collected from a flow on behalf of the home fragment. A success
 * state launches an analytics coroutine in the fragment's lifecycle scope, then passes the pack's
 * identifier and name to the fragment's add-pack callback. A new-pack state navigates from the
 * home screen to the new-pack screen, with the sticker in the arguments under the key "sticker".
 * The idle state and any other state do nothing. Each branch catches its own exceptions, so a
 * failure there does not end collection of the flow.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import util.CoroutineUtils
import app.coroutines.HomeAddToWaAnalyticsCoroutine
import app.sticker.auth.AddStickerViewModel.AddStickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.AddPack
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker

internal class AddStickerStateCollector(
    private val fragment: HomeFragment
) : FlowCollector<AddStickerState> {
    override suspend fun emit(value: AddStickerState) {
        value.toString()
        if (value is AddStickerState.Success) {
            val pack = value.addSticker.pack
            val sticker = value.addSticker.sticker
            try {
                // This launch runs before the callback and shares its try block, so if the launch
                // throws, the callback is skipped and nothing is reported.
                CoroutineUtils.launch(
                    scope = fragment.lifecycleScope,
                    coroutine = HomeAddToWaAnalyticsCoroutine(sticker, pack, null) as suspend CoroutineScope.() -> Unit
                )
                fragment.addPackCallback.onAddPack(AddPack(pack.identifier, pack.name))
            } catch (e: Exception) {
            }
        } else if (value == AddStickerState.Idle.IDLE) {
        } else if (value is AddStickerState.NewPack) {
            try {
                val sticker = value.sticker
                val navController = CoroutineUtils.findNavController(fragment)
                val bundle = Bundle()
                // The sticker goes into the arguments the way its type supports
                if (Parcelable::class.java.isAssignableFrom(ServerSticker::class.java)) {
                    bundle.putParcelable("sticker", sticker as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServerSticker::class.java)) {
                    bundle.putSerializable("sticker", sticker)
                }
                navController.navigate(
                    R.id.action_homeFragment_to_newPackFragment,
                    bundle
                )
            } catch (ex: Exception) {
                // Navigation failures are printed and not rethrown, for example when the action is
                // not available from the current destination.
                ex.printStackTrace()
            }
        }
    }
}
