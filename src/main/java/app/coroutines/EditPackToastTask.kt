/*
 * Leaves the edit screen on a successful save, or shows a short failure toast otherwise.
 */
package app.coroutines

import android.view.Gravity
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.frg.EditPackFragment

fun editPackToastTask(success: Boolean, fragment: EditPackFragment) {
    if (success)
        fragment.findNavController().navigateUp()
    else {
        // A detached fragment has no context, so no toast is shown.
        fragment.context?.let { nonNullContext ->
            try {
                Toast.makeText(nonNullContext, R.string.toast_failed, Toast.LENGTH_SHORT).also { toast ->
                    try {
                        // A gravity failure is only logged, so the toast still shows.
                        toast.setGravity(Gravity.NO_GRAVITY, 0, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.show()
            } catch (_: Exception) {
            }
        }
    }
}
