package ralnodor.appsteam.stickersforwhatsapp.frg

import android.view.View
import androidx.lifecycle.lifecycleScope
import util.CoroutineUtils
import app.sticker.auth.LoginViewModel.LoginState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A token becomes the emotion view model's token and starts loading emotions. An error swaps the progress bar
 * for the retry view.
 */
internal class LoginStateCollector(
    private val fragment: HomeFragment
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        if (value is LoginState.Token) {
            val token = value.token
            fragment.emotionViewModel.token = token
            CoroutineUtils.launch(fragment.lifecycleScope, coroutine = { emotionsLoadJob(fragment) })
        } else if (value is LoginState.Error) {
            try {
                // Views change only while the fragment is active and has a binding.
                if (fragment.isFragmentActive()) {
                    fragment.binding?.homeProgressBar?.visibility = View.GONE
                    fragment.binding?.loadAgain?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        } else if (value == LoginState.Idle.IDLE) {
        }
    }
}
