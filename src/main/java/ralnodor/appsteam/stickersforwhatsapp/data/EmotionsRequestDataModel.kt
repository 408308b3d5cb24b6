/*
 * Immutable value holder pairing a lang string with App and Token strings.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class EmotionsRequestDataModel(val lang: String, val App: String, val Token: String)
