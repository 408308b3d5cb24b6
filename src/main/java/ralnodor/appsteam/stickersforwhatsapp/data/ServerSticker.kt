/*
 * Holds one sticker as received from the server and converts it to a Sticker, parsing the emojis
 * JSON array again on each access and always giving the result id 0.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class ServerSticker(
	var id: Int,
	var sid: String,
	val animated: Boolean,
	val packId: String,
	val packName: String,
	val resourceUrl: String,
	val viewCount: Long,
	val emojis: String

		) : Serializable {

	/**
	 * Joins the pack id and the last URL segment, so packId "p1" with resourceUrl "a/b/x.webp"
	 * gives "ns/p1/x.webp".
	 */
	val path: String
		get() = "ns/" + packId + "/" + resourceUrl.substring(resourceUrl.lastIndexOf("/") + 1)

	val sticker: Sticker


		get() {
			return if (emojis != null) {
				// emojis holds a JSON array of strings
				val listType = object : TypeToken<List<String>>() {}.type
				val list = Gson().fromJson<List<String>>(emojis, listType)
				Sticker(0, sid, packName, packId, resourceUrl, viewCount, animated, list)
			} else {
				Sticker(0, sid, packName, packId, resourceUrl, viewCount, animated, emptyList<String>())
			}
		}

}
