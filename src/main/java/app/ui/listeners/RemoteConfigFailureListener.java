/*
 * Failure handler for a Task that only null-checks the exception and otherwise drops it, so no
 * error is shown or logged.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import ralnodor.appsteam.stickersforwhatsapp.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        int i = StartActivity.initialIndex;
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
