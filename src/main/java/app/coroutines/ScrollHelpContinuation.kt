/*
 * Plays a one-time hint that the tabs can scroll. If the show_scroll_help preference holds (it
 * defaults to true), the tab strip scrolls right, waits a second, scrolls back, and then the
 * preference is set to false.
 */
package app.coroutines

import kotlinx.coroutines.delay
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment

internal suspend fun HomeFragment.showScrollHelp() {
    val v = context ?: return
    val enabled = getPrefBoolean(v, "show_scroll_help", true)
    if (!enabled) return

    binding.tabs.isSmoothScrollingEnabled = true
    binding.tabs.smoothScrollTo(3 * binding.tabs.width, 0)
    delay(1000)
    binding.tabs.smoothScrollTo(0, 0)
    putPrefBoolean(v, "show_scroll_help", false)
}
