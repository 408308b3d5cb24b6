package ralnodor.appsteam.stickersforwhatsapp.data

import com.google.gson.annotations.SerializedName

data class Emotion (

    @SerializedName("id")
    val Id : Int,

    @SerializedName("title")
    val Title : String,

    @SerializedName("showOrder")
    val ShowOrder : Int
)
