/*
 * Tells DiffUtil how to compare server stickers: identity is the sid and pack id pair, and content
 * is judged only by resourceUrl, so a changed URL yields the new item as payload.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import androidx.recyclerview.widget.DiffUtil

class StickerDiffCallback : DiffUtil.ItemCallback<ServerSticker>() {

	override fun areItemsTheSame(oldItem: ServerSticker, newItem: ServerSticker): Boolean {
		return oldItem.sid == newItem.sid && oldItem.packId == newItem.packId
	}

	override fun areContentsTheSame(oldItem: ServerSticker, newItem: ServerSticker): Boolean {
		return oldItem.resourceUrl == newItem.resourceUrl
	}

	override fun getChangePayload(oldItem: ServerSticker, newItem: ServerSticker): Any? {
		return if (oldItem.resourceUrl != newItem.resourceUrl) newItem else null
	}
}
