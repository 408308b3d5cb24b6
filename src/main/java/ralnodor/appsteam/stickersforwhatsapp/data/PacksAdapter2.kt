/*
 * Binds StickerPack items into compact rows that show the pack name, the sticker count and one
 * tray image instead of previews. It shares PacksDiffCallback and the single-type holder creation
 * with PacksAdapter, but inflates sticker_packs_list_item_kt into a TrayPackViewHolder. Each bind
 * loads the tray image with Glide from a Uri built from the pack identifier and trayImageFile,
 * scoped to the holder's fragment.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import callbacks.OnItemClickListener
import packs.TrayPackViewHolder
import app.stickerpacks.StickerUris
import ralnodor.appsteam.stickersforwhatsapp.R

class PacksAdapter2(
    val packsFragment: Fragment,
    val onItemClickListener: OnItemClickListener
) :
    ListAdapter<StickerPack, RecyclerView.ViewHolder>(
        PacksDiffCallback()
    ) {

    /**
     * Every position is type 1, the only type onCreateViewHolder builds a holder for.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val packViewHolder: RecyclerView.ViewHolder?
        packViewHolder = if (viewType == 1) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sticker_packs_list_item_kt, parent, false)
            TrayPackViewHolder(view, onItemClickListener, packsFragment)
        } else {
            null
        }

        return packViewHolder!!
    }

    /**
     * Widens the protected getItem to public so callers holding the adapter can read the pack at a
     * position.
     */
    public override fun getItem(position: Int): StickerPack {
        return super.getItem(position) as StickerPack
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentMessage: StickerPack = getItem(position)
        when (getItemViewType(position)) {
            1 -> {
                val packViewHolder = holder as TrayPackViewHolder
                // Packs without a name or identifier are reset instead of bound
                if (currentMessage.name == null || currentMessage.identifier == null) {
                    packViewHolder.reset()
                    return
                }

                // Stored before the tray Uri is built, because the Uri reads identifier and
                // trayImageFile back through the holder's pack.
                packViewHolder.stickerPack = currentMessage
                currentMessage.isWhiteListed

                packViewHolder.countView.text = packViewHolder.itemView.resources
                    .getString(R.string.stickers_count, currentMessage.stickersCount)
                packViewHolder.titleView.text = currentMessage.name
                // Unlike PacksAdapter's preview loop, nothing here catches an exception from
                // building the Uri or loading it. The !! requires the inflated row to contain the
                // tray image view.
                val uri = StickerUris.fileUri(packViewHolder.stickerPack?.identifier,
                    packViewHolder.stickerPack?.trayImageFile)
                Glide.with(packViewHolder.fragment).load(uri).fitCenter()
                    .transition(DrawableTransitionOptions.with(packViewHolder.transitionFactory))
                    .into(packViewHolder.trayImage!!)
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
            // In the payload branch, a holder without a valid position is skipped instead of
            // rebound.
            if (position == RecyclerView.NO_POSITION) return
            onBindViewHolder(holder, position)
        }
    }
}
