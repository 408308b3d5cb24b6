/*
 * Server sticker record with pack details, URL and view count; Java-serializable.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

import java.io.Serializable

data class ServerTrendingSticker(
    var id:Int,
    var sid: String,
    val animated: Boolean,
    val packId: String,
    val packName: String,
    val resourceUrl: String,
    val viewCount: Long
):Serializable
