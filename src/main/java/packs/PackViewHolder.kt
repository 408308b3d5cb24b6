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

class PackViewHolder(view: View, listener: OnItemClickListener, val fragment: Fragment) : ItemViewHolder(view, listener) {
    var stickerPack: StickerPack? = null
    val titleView: TextView = view.findViewById(R.id.pack_title)
    val countView: TextView = view.findViewById(R.id.pack_count)
    val animatedIcon: View = view.findViewById(R.id.animated_icon)
    val preview1: ImageView? = view.findViewById(R.id.preview1)
    val preview2: ImageView? = view.findViewById(R.id.preview2)
    val preview3: ImageView? = view.findViewById(R.id.preview3)
    val preview4: ImageView? = view.findViewById(R.id.preview4)
    val preview5: ImageView? = view.findViewById(R.id.preview5)
    val transitionFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    fun reset() {
        stickerPack = null
        titleView.text = ""
        countView.text = ""
        animatedIcon.visibility = View.GONE
    }
}
