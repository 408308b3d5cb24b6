/*
 * Holds a sticker pack together with the ActivityResult returned for it.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import androidx.activity.result.ActivityResult

data class AddStickerResult(
    val addSticker: StickerPack,
    val activityResult: ActivityResult,
)
