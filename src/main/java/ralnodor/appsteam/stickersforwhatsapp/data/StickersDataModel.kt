/*
 * Holds a server reply: a list of stickers with a status code and message.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class StickersDataModel(
    val stickers: List<ServerSticker>,
    val status: Int,
    val message: String,
)
