/*
 * Binds StickerPack items from a ListAdapter into RecyclerView rows. Each row shows the pack name,
 * a sticker count, an animated badge and up to five preview images loaded with Glide. Submitted
 * lists are diffed by PacksDiffCallback, and a changed pack arrives through the payload overload
 * of onBindViewHolder, which delegates to the full bind. Every row uses a single view type, so
 * each holder is a PackViewHolder built from sticker_packs_list_item. That holder receives the
 * click listener and the fragment, and the fragment scopes each Glide request.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import callbacks.OnItemClickListener
import packs.PackViewHolder
import app.stickerpacks.StickerUris
import ralnodor.appsteam.stickersforwhatsapp.R

class PacksAdapter(val packsFragment: Fragment, val onItemClickListener: OnItemClickListener) :
    ListAdapter<StickerPack, RecyclerView.ViewHolder>(PacksDiffCallback()) {

    /**
     * Every position reports type 1, the only type onCreateViewHolder builds a holder for and
     * onBindViewHolder binds.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val packViewHolder: RecyclerView.ViewHolder?
        packViewHolder = if (viewType == 1) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sticker_packs_list_item, parent, false)
            PackViewHolder(view, onItemClickListener, packsFragment)
        } else {
            null
        }

        return packViewHolder!!
    }

    /**
     * Widens ListAdapter's protected getItem to public, so code holding the adapter can read the
     * pack at a position.
     */
    public override fun getItem(position: Int): StickerPack {
        return super.getItem(position) as StickerPack
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentMessage: StickerPack = getItem(position)
        when (getItemViewType(position)) {
            1 -> {
                val packViewHolder = holder as PackViewHolder
                // Packs without a name or identifier are reset instead of bound
                if (currentMessage.name == null || currentMessage.identifier == null) {
                    packViewHolder.reset()
                    return
                }

                // Stored on the holder first because the badge visibility on the next lines reads
                // the pack back from there.
                packViewHolder.stickerPack = currentMessage
                currentMessage.isWhiteListed
                packViewHolder.animatedIcon.visibility = if (packViewHolder.stickerPack!!.isAnimated) View.VISIBLE else View.GONE

                // The count text is the stickers_count string resource formatted with
                // stickersCount.
                packViewHolder.countView.text = packViewHolder.itemView.resources
                    .getString(R.string.stickers_count, currentMessage.stickersCount)
                packViewHolder.titleView.text = currentMessage.name
                val imageViews = arrayOf(
                    packViewHolder.preview1, packViewHolder.preview2, packViewHolder.preview3,
                    packViewHolder.preview4, packViewHolder.preview5
                )
                // Walks the five preview slots by index i from 0 to 4, pairing slot i with sticker
                // i of the pack.
                for (i in imageViews.indices) {
                    val ithImage = imageViews[i]
                    // Slots missing from the inflated layout are null and skipped.
                    if(ithImage != null) {
                        // Clearing first cancels any Glide load still pending for this recycled
                        // view and removes its old image. A slot with no sticker is then left
                        // empty instead of showing a previous pack's sticker.
                        Glide.with(packViewHolder.fragment).clear(ithImage)
                        ithImage.visibility = View.VISIBLE
                        try {
                            // A slot gets a Uri only when the pack has more than i stickers. With
                            // 3 stickers, slots 3 and 4 stay visible but empty. Any exception
                            // while building the Uri also yields null and leaves the slot empty.
                            val sticker: Uri? = if (currentMessage.stickers.isNotEmpty() && currentMessage.stickers.size > i) {
                                try {
                                    StickerUris.fileUri(
                                        currentMessage.identifier, (currentMessage.stickers[i] as Sticker).sid
                                    )
                                } catch (e:Exception){
                                    null
                                }
                            } else {
                                null
                            }
                            if (sticker != null) {
                                Glide.with(packViewHolder.fragment).load(sticker).fitCenter()
                                    .transition(DrawableTransitionOptions.with(packViewHolder.transitionFactory))
                                    .into(ithImage)
                            }
                        } catch (e: OutOfMemoryError) {
                            // An OutOfMemoryError requests garbage collection and leaves the slot
                            // visible without an image.
                            System.gc()
                        } catch (e: Exception) {
                            // Any other exception hides this slot and does not stop the remaining
                            // slots from loading.
                            ithImage.visibility = View.GONE
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The payload is the changed pack, so the row is bound again in full either way.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }else{
            // In the payload branch, a holder without a valid position is not bound at all.
            if (position == RecyclerView.NO_POSITION) return
            onBindViewHolder(holder, position)
        }
    }
}
