/*
 * Holds a progress value as an integer state flow that starts at 0; nothing in this class updates
 * it.
 */
package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProgressViewModel extends ViewModel {
    public final MutableStateFlow<Integer> progress;

    public ProgressViewModel() {
        this.progress = StateFlowKt.MutableStateFlow(0);
    }
}
