/*
 * Builds the sticker server's Retrofit service and unwraps lazily found navigation back-stack
 * entries.
 */
package app.database

import androidx.navigation.NavBackStackEntry
import okhttp3.OkHttpClient
import ralnodor.appsteam.stickersforwhatsapp.net.GzipInterceptor
import ralnodor.appsteam.stickersforwhatsapp.net.StickersApiService
import ralnodor.appsteam.stickersforwhatsapp.net.UserAgentInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DbUtil {
    /** The sticker server's address, the `base_url` string resource; StickersApp sets it. */
    lateinit var baseUrl: String

    /**
     * Each call makes a new client. baseUrl must be set first, or the lateinit read throws. The
     * user-agent interceptor, given lang, runs before the gzip one.
     */
    fun createApiService(lang: String): StickersApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor("", lang)).addInterceptor(GzipInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(StickersApiService::class.java)

    /**
     * The first read resolves the Lazy; later reads reuse the same entry.
     */
    fun findBackStackEntry(entry: Lazy<NavBackStackEntry>) = entry.value
}
