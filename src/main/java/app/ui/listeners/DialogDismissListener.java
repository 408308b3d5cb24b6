/*
 * When a dialog closes, it passes a new DismissCoroutine for the activity to
 * CoroutineUtils.launch. Then, if the listener was built with finishOnDismiss set, it finishes the
 * activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.MainActivity.DismissCoroutine;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    /**
     * True when dismissing the dialog should also end the activity.
     */
    public final boolean finishOnDismiss;

    public DialogDismissListener(MainActivity mainActivity, boolean finishOnDismiss) {
        this.activity = mainActivity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity activity = this.activity;
        boolean finishOnDismiss = this.finishOnDismiss;
        int i = MainActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Launch the follow-up work in the activity's lifecycle scope
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new DismissCoroutine(activity), 3);
        // The coroutine is handed over before finish() is called. Jobs in a lifecycle scope are
        // cancelled once the activity is destroyed, so work started here can be cut short when
        // this flag ends the activity.
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
