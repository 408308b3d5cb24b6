/*
 * Adds spacing to grid items in a RecyclerView. Each bound item gets space on its left and top.
 * The last item also gets a bottom gap fifteen times larger, so the list ends with extra room.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImagesGridItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views without an adapter position, such as ones being removed, return here and get no
        // offsets from this decoration.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.getAdapter()
        if (adapter != null) {
            val position = parent.getChildLayoutPosition(view)
            rect.left = space
            rect.top = space
            // With space = 10 and 30 items, only layout position 29 gets a bottom offset of 150.
            if (position == parent.getAdapter()?.itemCount!! - 1) {
                rect.bottom = space * 15
            }
        }
    }

}
