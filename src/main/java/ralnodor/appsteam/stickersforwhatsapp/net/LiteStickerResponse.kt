/*
 * Reply from the LiteStickers endpoint: stickers, status and message.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

data class LiteStickerResponse(
    val stickers: List<ServerTrendingSticker>,
    val status: Int,
    val message: String
)
