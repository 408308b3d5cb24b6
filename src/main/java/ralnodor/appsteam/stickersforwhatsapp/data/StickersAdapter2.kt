/*
 * Shows stickers and blank placeholder cells in one RecyclerView list. getItemViewType sorts each
 * item into a type number, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * loads only sticker images, using Glide on each sticker's file URI. Each sticker holder takes the
 * adapter's requestOptions when it is created, so that field needs to be set before the list first
 * lays out. Later changes reach only holders created afterwards.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import adapters.BlankViewHolder
import callbacks.OnItemClickListener
import adapters.StickerViewHolder
import app.stickerpacks.StickerUris
import ralnodor.appsteam.stickersforwhatsapp.R

class StickersAdapter2(
    val f: Fragment,
    val onItemClickListener: OnItemClickListener,
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(StickerDiffCallback2()) {
    var requestOptions: RequestOptions = RequestOptions()

    /**
     * Widens getItem from protected to public so code outside the adapter can read the item at a
     * position.
     */
    public override fun getItem(position: Int): RecyclerItem {
        return super.getItem(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder?
        when (viewType) {
            1 -> {
                val iView = LayoutInflater.from(parent.context).inflate(R.layout.sticker_item2, parent, false)

                view = StickerViewHolder(iView, onItemClickListener, f)
                (view as StickerViewHolder).requestOptions = requestOptions
            }

            2 -> {
                view = BlankViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.blank_view, parent, false)
                )

            }

            else -> view = null
        }
        // An item that is neither Sticker nor BlankModel gets type 0, falls to the else branch,
        // and this non-null assertion throws.
        return view!!
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A Sticker at position 3 returns 1 and a BlankModel returns 2, matching the cases in
        // onCreateViewHolder.
        return if (item is Sticker) 1 else if (item is BlankModel) 2 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rec = getItem(position)
        // Only type 1 is bound, because blank cells have nothing to fill in.
        when (getItemViewType(position)) {
            1 -> {
                val holderStickerRecycler = holder as StickerViewHolder
                rec as Sticker
                try {

                    val uri =
                        StickerUris.fileUri(rec.packId, rec.sid)
                    // The thumbnail is a copy of the same request for the same URI, and the
                    // holder's transformation is applied only when the result decodes as an
                    // animated WebP drawable.
                    Glide.with(holderStickerRecycler.container).load(uri).thumbnail(
                        (Glide.with(holderStickerRecycler.container).load(uri).clone())
                    )
                        .optionalTransform(WebpDrawable::class.java, holderStickerRecycler.transformation)
                        .apply(holderStickerRecycler.requestOptions)
                        .into(holderStickerRecycler.imageView)
                } catch (e: Exception) {
                    // a sticker that fails to load is left blank
                }
            }
        }
    }


}
