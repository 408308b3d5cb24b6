/*
 * Holds the list of server stickers inside a trending reply.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

data class TrendingStickerResponse(
    val stickers: List<ServerTrendingSticker>
)
