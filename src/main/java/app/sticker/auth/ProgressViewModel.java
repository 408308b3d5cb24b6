package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressViewModel extends ViewModel {
    public final MutableStateFlow<Integer> progress;

    public ProgressViewModel() {
        // Starts at 0 before any progress is reported.
        this.progress = f9.g_2.a(0);
    }
}
