/*
 * Serializable pairing of one sticker with the pack it belongs to.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import java.io.Serializable

data class AddSticker(
    val sticker: Sticker,
    val pack: StickerPack,
) : Serializable
