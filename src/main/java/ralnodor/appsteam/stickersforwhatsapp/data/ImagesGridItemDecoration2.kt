/*
 * Grid item decoration that adds no spacing. getItemOffsets leaves the rect RecyclerView passes in
 * unchanged for every item, whether or not it has an adapter position. Items therefore sit edge to
 * edge unless another decoration adds gaps.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImagesGridItemDecoration2(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.getAdapter()
        if (adapter != null) {
            val position = parent.getChildLayoutPosition(view)
        }
    }

}
