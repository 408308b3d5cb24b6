/*
 * Local sticker model shown as a RecyclerItem; it has no genre ids, and its path is built like
 * ServerSticker's but with the "s/" prefix.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

data class Sticker(

	var id: Int,
	var sid: String,
	var packName: String,
	var packId: String,
	var resourceUrl: String,
	var viewCount: Long,
	var animated: Boolean,
	var emojis: List<String>

) : RecyclerItem {

	override val genreIds: MutableList<Int>?  get() {
		return 	null
	}
	val path: String
		get() = "s/" + packId + "/" + resourceUrl.substring(resourceUrl.lastIndexOf("/") + 1)


	fun addEmoji(str: String) {
		if (emojis == null)
			emojis = mutableListOf()
		// A value of "0" is never added.
		if (str != "0")
			(emojis as ArrayList<String>).add(str)
	}

}
