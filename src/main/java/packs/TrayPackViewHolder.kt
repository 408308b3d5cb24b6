/*
 * Holds the tray image, title and count views of a pack row, plus the pack it shows; reset clears
 * the pack and the text for reuse.
 */
package packs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import callbacks.OnItemClickListener
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import items.ItemViewHolder
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

/** A pack row of the choose-pack sheet: tray image, title and sticker count. */
open class TrayPackViewHolder(view: View, listener: OnItemClickListener, val fragment: Fragment) : ItemViewHolder(view, listener) {
    var stickerPack: StickerPack? = null
    val titleView: TextView = view.findViewById(R.id.pack_title)
    val countView: TextView = view.findViewById(R.id.pack_count)
    /**
     * Nullable, unlike the text views, so layouts without a tray image still bind.
     */
    val trayImage: ImageView? = view.findViewById(R.id.tray_image)
    /**
     * Built once per holder, with cross-fade turned on.
     */
    val transitionFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    /**
     * Leaves the tray image as it is. Subclasses extend this method and call super.
     */
    open fun reset() {
        stickerPack = null
        titleView.text = ""
        countView.text = ""
    }
}
