package app.sticker.auth;

import androidx.lifecycle.ViewModel;

import mf.o;

public final class ProgressViewModel extends ViewModel {
    public final o progress;

    public ProgressViewModel() {
        // Starts at 0 before any progress is reported.
        this.progress = f9.g_2.a(0);
    }
}
