/*
 * Wrapper whose result field holds the trending sticker list.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

data class TrendingResponse(
    val result: TrendingStickerResponse
)
