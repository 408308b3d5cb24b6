package app.ui.listeners;

import android.content.DialogInterface;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.MainActivity.DismissCoroutine;

/**
 * On dismiss, starts the dismiss coroutine and then, if asked, finishes the activity.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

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
        tc.i_2.f("this$0", activity);
        // Launch the follow-up work in the activity's lifecycle scope
        g4.b_2.k0(e7.a_2.q(activity), null, new DismissCoroutine(activity), 3);
        // The coroutine is launched first, so it is started even when the activity finishes.
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
