/*
 * Dismisses an AlertDialog once the given number of milliseconds has passed. The one-second ticks
 * do nothing.
 */
package app.coroutines;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissTimer extends CountDownTimer {
   public final AlertDialog dialog;
   public DialogDismissTimer(long millisInFuture, AlertDialog dialog){
      super(millisInFuture, 1000L);
      this.dialog = dialog;
   }

   @Override
   public void onFinish() {
      // Any exception from dismiss is discarded, so the finish callback never throws.
      try {
         this.dialog.dismiss();
      } catch (Exception e) {
      }
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
