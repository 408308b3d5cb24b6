/*
 * Closes a sticker's progress dialog and then launches showPopup for the same sticker in the
 * fragment's lifecycle scope. It follows the same steps as StickerDeleteClickListener, which also
 * dismisses that dialog first but opens a delete confirmation instead.
 */
package app.coroutines;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class StickerProgressClickListener implements View.OnClickListener {

   public final AlertDialog progressDialog;
   public final PackDetailsFragment fragment;
   public final Sticker sticker;

   public StickerProgressClickListener(AlertDialog progressDialog, PackDetailsFragment fragment, Sticker sticker) {
      this.progressDialog = progressDialog;
      this.fragment = fragment;
      this.sticker = sticker;
   }

   @Override
   public void onClick(View v) {
      AlertDialog progressDialog = this.progressDialog;
      PackDetailsFragment fragment = this.fragment;
      Sticker sticker = this.sticker;
      int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
      // The dialog is dismissed before launching, so it is already closed when the popup task
      // starts.
      progressDialog.dismiss();
      CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, c) -> ShowPopupContinuationKt.showPopup(fragment, sticker, c), 3);
   }
}
