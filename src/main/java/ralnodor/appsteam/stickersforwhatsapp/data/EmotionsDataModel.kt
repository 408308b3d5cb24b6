/*
 * Groups a list of Emotion entries with a numeric status and a message.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class EmotionsDataModel(
    val emotions: List<Emotion>,
    val status: Int,
    val message: String
)
