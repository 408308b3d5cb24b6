/*
 * Gson model of one emotion entry, with the JSON keys id, title and showOrder mapped explicitly.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import com.google.gson.annotations.SerializedName

data class Emotion (

    @SerializedName("id")
    val id : Int,

    @SerializedName("title")
    val title : String,

    @SerializedName("showOrder")
    val showOrder : Int
)
