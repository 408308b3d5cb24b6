/*
 * Gives a sticker grid cell its image view and Glide helpers, built once per holder, while
 * BlankViewHolder stands for rows that show nothing.
 */
package adapters

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.OnItemClickListener
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import items.ItemViewHolder
import ralnodor.appsteam.stickersforwhatsapp.R

class StickerViewHolder(view: View, listener: OnItemClickListener, val container: Fragment) : ItemViewHolder(view, listener) {
    var requestOptions = RequestOptions()
    /**
     * FitCenter is wrapped so animated WebP frames scale the same way as still images.
     */
    val transformation = WebpDrawableTransformation(FitCenter())
    val imageView: ImageView = view.findViewById(R.id.sticker_image)
}

class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view)
