/*
 * Adds the bottom system-bar inset to a view's own bottom margin each time insets arrive.
 */
package insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Lifts a bottom button above the system bars of the edge-to-edge activity. */
class ButtonInsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    private var baseMargin = -1

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        if (baseMargin < 0) baseMargin = lp.bottomMargin
        // The margin is the base from the first pass plus the inset: 16px and a 48px bar give
        // 64px, and a bar of 0 brings it back to 16px rather than stacking.
        lp.bottomMargin = baseMargin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.layoutParams = lp
        return insets
    }
}
