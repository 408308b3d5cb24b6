/*
 * Acts on the reply only while the fragment still has an activity, reaching the counter through
 * that activity's ViewModelProvider.
 */
package util

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.sticker.auth.CounterViewModel

/** WhatsApp's answer to the add-pack request: a validation error is shown, an added pack raises the counter. */
class PackResultCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A detached fragment has no activity, so the reply is dropped.
        val activity = fragment.activity ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            CoroutineUtils.setShouldShowRateUs(activity, true)
            val counter = ViewModelProvider(activity)[CounterViewModel::class.java].counter
            // The counter goes up by one per accepted pack, for example 2 becomes 3.
            counter.value = (counter.value as Int) + 1
        } else result.data?.getStringExtra("validation_error")?.let {
            // A refusal without the validation_error extra, such as a plain cancel, shows nothing.
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }
}
