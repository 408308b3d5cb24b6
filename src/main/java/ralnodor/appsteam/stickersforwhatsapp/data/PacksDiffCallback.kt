/*
 * Tells DiffUtil how to compare StickerPack lists for the pack adapters. Identity is the
 * identifier, and contents count as equal when stickersCount and name match. A change is reported
 * with the new pack as its payload.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import androidx.recyclerview.widget.DiffUtil

class PacksDiffCallback: DiffUtil.ItemCallback<StickerPack>() {

    override fun areItemsTheSame(
        oldItem: StickerPack,
        newItem: StickerPack
    ): Boolean {
        return oldItem.identifier == newItem.identifier
    }

    override fun areContentsTheSame(
        oldItem: StickerPack,
        newItem: StickerPack
    ): Boolean {
        return oldItem.stickersCount == newItem.stickersCount && oldItem.name == newItem.name
    }

    override fun getChangePayload(
        oldItem: StickerPack,
        newItem: StickerPack
    ): Any? {
        // DiffUtil calls this only for matching identifiers whose contents differ. For example,
        // the same identifier with a count going from 5 to 6 returns newItem.
        return when {
            oldItem.stickersCount != newItem.stickersCount || newItem.name != oldItem.name -> {
                newItem
            }
            else -> null
        }
    }

}
