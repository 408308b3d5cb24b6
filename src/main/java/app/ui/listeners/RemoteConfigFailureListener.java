package app.ui.listeners;

import ralnodor.appsteam.stickersforwhatsapp.StartActivity;

/**
 * Fetch failures are received but not acted on, and no preference is written.
 */
public final class RemoteConfigFailureListener implements t7.e_2 {

    @Override
    public final void e(Exception e) {
        int i = StartActivity.initialIndex;
        tc.i_2.f("e", e);
    }
}
