/*
 * Waits out the given number of milliseconds after start() is called and then dismisses the held
 * AlertDialog; its one-second ticks do nothing and errors from dismiss are ignored.
 */
package app.coroutines;

import android.os.CountDownTimer;

public final class AutoDismissTimer extends CountDownTimer {

    public final androidx.appcompat.app.AlertDialog dialog;

    public AutoDismissTimer(long duration, androidx.appcompat.app.AlertDialog dialog) {
        super(duration, 1000);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {

        }
    }
}
