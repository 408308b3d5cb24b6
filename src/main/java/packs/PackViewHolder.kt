/*
 * Extends the tray row with an animated badge and up to five preview images.
 */
package packs

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import callbacks.OnItemClickListener
import ralnodor.appsteam.stickersforwhatsapp.R

/** A row of the packs list: the tray row's title and count, plus the animated badge and five previews. */
class PackViewHolder(view: View, listener: OnItemClickListener, fragment: Fragment) : TrayPackViewHolder(view, listener, fragment) {
    /**
     * Non-null: creating the holder throws if the layout has no animated_icon.
     */
    val animatedIcon: View = view.findViewById(R.id.animated_icon)
    /**
     * The previews are nullable, so layouts without them still bind.
     */
    val preview1: ImageView? = view.findViewById(R.id.preview1)
    val preview2: ImageView? = view.findViewById(R.id.preview2)
    val preview3: ImageView? = view.findViewById(R.id.preview3)
    val preview4: ImageView? = view.findViewById(R.id.preview4)
    val preview5: ImageView? = view.findViewById(R.id.preview5)

    /**
     * Also hides the badge; a recycled row gets it back only if its next bind shows it.
     */
    override fun reset() {
        super.reset()
        animatedIcon.visibility = View.GONE
    }
}
