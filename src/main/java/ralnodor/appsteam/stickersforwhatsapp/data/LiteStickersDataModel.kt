/*
 * Immutable value holder carrying App and Token strings and no other fields.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class LiteStickersDataModel(
    val App: String, val Token: String
)
