/*
 * Shows the activity's navPanel for any positive emitted value and sets it GONE for zero or
 * negative ones.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class NavPanelVisibilityCollector(private val activity: MainActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        activity.binding.navPanel.visibility = if (value > 0) View.VISIBLE else View.GONE

    }
}
