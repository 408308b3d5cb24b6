/*
 * Holds a list of integer photos with a numeric status and a message.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class ReadyResponseModel(val photos: List<Int>,
    val status: Int,
    val message: String)
