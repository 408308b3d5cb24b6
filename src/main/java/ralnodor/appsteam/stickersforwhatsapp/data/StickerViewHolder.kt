/*
 * Holds the image view and Glide helpers of one Home-grid sticker cell, created once per holder.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import callbacks.OnItemClickListener
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import items.ItemViewHolder
import ralnodor.appsteam.stickersforwhatsapp.R

/** A server sticker in the Home grid; the fragment scopes its Glide loads. */
class StickerViewHolder(view: View, listener: OnItemClickListener, val context: Fragment) : ItemViewHolder(view, listener) {
    /**
     * Cross-fade is on, so the old drawable fades out as the new one fades in.
     */
    val transitionFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    /**
     * FitCenter is wrapped for WebP drawables, so animated stickers scale like still ones.
     */
    val transformation = WebpDrawableTransformation(FitCenter())
    /**
     * Non-null: creating the holder throws if the row has no sticker_image.
     */
    val imageView: ImageView = view.findViewById(R.id.sticker_image)
}
