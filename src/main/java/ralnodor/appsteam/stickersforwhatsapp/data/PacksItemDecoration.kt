/*
 * Spaces a vertical list of pack rows. Every bound row gets space on both sides, the first row
 * also gets space above it, and the last row gets a bottom gap twenty times space.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PacksItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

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
            rect.right = space
            rect.left = space
            if (position == 0) {
                rect.top = space
            }
            // With space = 8 and 10 rows, row 0 gets top 8 and row 9 gets bottom 160. A single-row
            // list gets both offsets on its one row.
            if (position == parent.getAdapter()?.itemCount!! - 1) {
                rect.bottom = space * 20
            }
        }
    }
}
