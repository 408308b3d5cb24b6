/*
 * Gives a dialog a dismiss listener that takes no further action when the dialog closes.
 */
package app.coroutines;

import android.content.DialogInterface;

import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

   @Override
   public void onDismiss(DialogInterface dialog) {
      int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
   }
}
