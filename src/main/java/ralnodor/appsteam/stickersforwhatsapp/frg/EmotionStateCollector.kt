/*
 * Handles emotion states collected for the home fragment, and acts only on a changed state. For
 * that state it logs a Firebase screen_view event that uses the emotion's title as both the screen
 * name and the screen class. It then launches emotionSelectJob in the fragment's lifecycle scope.
 * Any other state is ignored.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import util.CoroutineUtils
import app.sticker.auth.EmotionViewModel.EmotionState
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

internal class EmotionStateCollector(
    private val fragment: HomeFragment
) : FlowCollector<EmotionState> {
    override suspend fun emit(value: EmotionState) {
        if (value is EmotionState.Changed) {
            try {
                val emotionTitle = value.emotion.title
                val sc = value.emotion.title
                val activity = fragment.requireActivity()

                try {
                    val params = Bundle()
                    params.putString("screen_name", sc)
                    params.putString("screen_class", emotionTitle)

                    val bundle_firebase = Bundle()
                    bundle_firebase.putString("screen_name", sc)
                    bundle_firebase.putString("screen_class", emotionTitle)

                    FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle_firebase)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (e: Exception) {
            }
            // This launch sits outside both try blocks, so it runs whether logging succeeded or
            // failed, for example when requireActivity throws. Nothing here catches an exception
            // thrown by the launch itself.
            CoroutineUtils.launch(
                scope = fragment.lifecycleScope,
                coroutine = { emotionSelectJob(fragment, value) }
            )
        }
    }
}
