/*
 * Shows ServerSticker items in a RecyclerView, and StickerDiffCallback works out the changes
 * between submitted lists. Every row has one view type, inflated from sticker_item into a
 * StickerViewHolder. On bind, Glide loads the sticker's resourceUrl. If that load fails, it
 * retries the same URL with its host swapped between two fixed hosts. A plain background-colored
 * drawable is set as the error image.
 */
package ralnodor.appsteam.stickersforwhatsapp.data


import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView


import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.storage.FirebaseStorage

import callbacks.OnItemClickListener
import com.bumptech.glide.request.RequestOptions
import ralnodor.appsteam.stickersforwhatsapp.data.StickerViewHolder

import ralnodor.appsteam.stickersforwhatsapp.R

/**
 * f and the click listener are handed to each holder. storage is only used to build a child
 * reference from each sticker's path before loading.
 */
class StickersAdapter(val f: Fragment, val onItemClickListener: OnItemClickListener, var storage: FirebaseStorage) :
    ListAdapter<ServerSticker, RecyclerView.ViewHolder>(StickerDiffCallback()) {
    var requestOptions = RequestOptions()

    /**
     * Overridden as public, so the item at a position of the current list can be read from outside
     * the adapter.
     */
    public override fun getItem(position: Int): ServerSticker {
        return super.getItem(position)
    }

    /**
     * Always 1, so onCreateViewHolder and onBindViewHolder only ever take their branch for type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var res: StickerViewHolder? = null
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sticker_item, parent, false)
                res = StickerViewHolder(view, onItemClickListener, f)
            }
        }
        // res is non-null only for view type 1; any other type would throw here.
        return res!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (getItemViewType(position)) {
            1 -> {
                val stickerHolder = holder as StickerViewHolder
                val storage = this.storage
                // Any exception while building the load clears this row's image, and the row still
                // shows.
                try {
                    val errorDrawable = ColorDrawable(
                        ContextCompat.getColor(stickerHolder.itemView.context, R.color.app_bg_frg)
                    )
                    val useNetworkDomain = currentItem.resourceUrl.contains("stickerpacks.example")
                    val networkDomain = if (useNetworkDomain) "https://mirror.cdn.example" else "https://packs.stickerpacks.example"
                    val defaultDomain = if (useNetworkDomain) "https://packs.stickerpacks.example" else "https://mirror.cdn.example"
                    // Child reference for the sticker path; an empty path throws and skips loading
                    storage.reference.child(currentItem.path)
                    val requestBuilder = Glide.with(stickerHolder.context)
                        .load(currentItem.resourceUrl)
                        .error(Glide.with(stickerHolder.context).load(currentItem.resourceUrl.replace(defaultDomain, networkDomain)).fitCenter())
                    val transitionOptions = DrawableTransitionOptions.with(stickerHolder.transitionFactory)
                    // The holder's transformation is applied only when the decoded image is a
                    // WebpDrawable; other drawables load without it.
                    requestBuilder.transition(transitionOptions)
                        .optionalTransform(WebpDrawable::class.java, stickerHolder.transformation)
                        .error(errorDrawable).into(stickerHolder.imageView)
                } catch (ignored: Exception) {
                    // Clearing also keeps the recycled row from showing the image of the item it
                    // held before.
                    Glide.with(stickerHolder.context).clear(stickerHolder.imageView)
                }
            }
        }
    }
}
