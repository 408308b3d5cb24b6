/*
 * Retrofit interface with three suspend POST calls, each sending a JSON body to a path relative to
 * the client's base URL. Every method declares JSON Accept and Content-Type headers. Each returns
 * the raw Retrofit Response, so a non-2xx status does not throw, and callers must check the status
 * and the nullable body themselves.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ralnodor.appsteam.stickersforwhatsapp.data.EmotionStickersDataModel
import ralnodor.appsteam.stickersforwhatsapp.data.EmotionsDataModel
import ralnodor.appsteam.stickersforwhatsapp.data.EmotionsRequestDataModel
import ralnodor.appsteam.stickersforwhatsapp.data.LiteStickersDataModel
import ralnodor.appsteam.stickersforwhatsapp.data.StickersDataModel

interface StickersApiService {

    @Headers("Accept: application/json", "Content-Type: application/json; charset=UTF-8")
    @POST("EmotionStickers")
    suspend fun emotionStickers(@Body data: EmotionStickersDataModel): Response<StickersDataModel>

    @Headers("Accept: application/json", "Content-Type: application/json; charset=UTF-8")
    @POST("Emotions")
    suspend fun emotions(@Body data: EmotionsRequestDataModel): Response<EmotionsDataModel>

    @Headers("Accept: application/json", "Content-Type: application/json; charset=UTF-8")
    @POST("LiteStickers")
    suspend fun liteStickers(@Body data: LiteStickersDataModel): Response<LiteStickerResponse>
}
