/*
 * Plain data holder of an id together with App and Token strings.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class EmotionStickersDataModel(
    val id: Int,
    val App: String,
    val Token: String
)
