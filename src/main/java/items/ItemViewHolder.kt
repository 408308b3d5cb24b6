/*
 * Base holder for list rows. It stores the bound item and a click time, and sends row clicks to a
 * MultiClickListener built with this holder and the listener.
 */
package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.MultiClickListener
import callbacks.OnItemClickListener

/** A list row whose click goes, throttled, to the listener through MultiClickListener. */
open class ItemViewHolder(view: View, @JvmField val listener: OnItemClickListener?) : RecyclerView.ViewHolder(view) {
    /** The bound item, for ClickHandler's item clicks. */
    @JvmField
    var item: Any? = null

    @JvmField
    var lastClickTime = 0L

    init {
        // Set once per holder; the listener may be null.
        view.setOnClickListener(MultiClickListener(this, 1, listener))
    }

    companion object {
        const val initMarker = 0
    }
}
