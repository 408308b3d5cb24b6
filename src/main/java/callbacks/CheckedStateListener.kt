/*
 * Maps the checked chip to a bottom-navigation item and selects it when the kind is 6.
 */
package callbacks

import com.google.android.material.chip.ChipGroup
import ralnodor.appsteam.stickersforwhatsapp.MainActivity
import ralnodor.appsteam.stickersforwhatsapp.R

/** Kind 6: a checked chip selects its bottom-navigation item, the inverse of NavDestinationListener. */
class CheckedStateListener(private val kind: Int, private val activity: MainActivity) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // Only the first checked id counts. No checked chip, or an unknown one, returns without
        // touching navigation.
        val item = when (checkedIds.firstOrNull()) {
            R.id.chip -> R.id.lite_nav
            R.id.chip2 -> R.id.packsFragment
            R.id.chip3 -> R.id.settingFragment
            else -> return
        }
        val nav = activity.binding.bottomNav
        // Skipped when the item is already selected, so a chip checked from navigation does not
        // reselect its tab.
        if (kind == 6 && nav.selectedItemId != item) nav.selectedItemId = item
    }
}
