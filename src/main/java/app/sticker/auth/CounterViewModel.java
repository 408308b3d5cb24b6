/*
 * Holds one counter as a state flow that starts at 0; nothing in this class changes it.
 */
package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CounterViewModel extends ViewModel {
    public final MutableStateFlow counter;

    public CounterViewModel() {
        this.counter = StateFlowKt.MutableStateFlow(0);
    }
}
