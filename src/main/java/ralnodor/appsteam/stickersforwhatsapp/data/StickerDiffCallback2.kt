/*
 * Applies StickerDiffCallback's comparison to a mixed RecyclerItem list, where only Sticker pairs
 * are ever compared.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import androidx.recyclerview.widget.DiffUtil

class StickerDiffCallback2 : DiffUtil.ItemCallback<RecyclerItem>() {

    override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
        // A pair with any non-Sticker item is never the same item, so DiffUtil treats it as a
        // removal plus an insertion.
        return if(oldItem is Sticker && newItem is Sticker) {
            oldItem.sid == newItem.sid && oldItem?.packId == newItem.packId
        }else{
            false
        }
    }




    override fun getChangePayload(oldItem: RecyclerItem, newItem: RecyclerItem): Any? {
        return  if(oldItem is Sticker && newItem is Sticker) {
            // The new item is the payload only for Sticker pairs whose URL changed.
            if (oldItem?.resourceUrl != newItem.resourceUrl) newItem else null
        }
        else{
            null
        }
    }

    override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {

        return (oldItem is Sticker && newItem is Sticker)&&oldItem.resourceUrl == newItem.resourceUrl
    }

}
