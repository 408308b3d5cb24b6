/*
 * Moves from a sticker's progress dialog to a delete confirmation. It first dismisses the progress
 * dialog. Then, if the fragment still has an activity, it builds a dialog whose positive button
 * passes the sticker to StickerDeleteConfirmListener and whose negative button uses
 * NoOpDialogClickListener. Nothing is deleted here; deletion starts only when the user confirms.
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class StickerDeleteClickListener implements View.OnClickListener {

   public final AlertDialog progressDialog;
   public final PackDetailsFragment fragment;
   public final Sticker sticker;
   public StickerDeleteClickListener(AlertDialog progressDialog,
      PackDetailsFragment fragment, Sticker sticker){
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
      // The progress dialog is dismissed first and always, so it closes even when no confirmation
      // can be shown.
      progressDialog.dismiss();
      FragmentActivity activity = fragment.getActivity();
      Dialog dialog = null;
      if (activity != null) {
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
         builder.setMessage(R.string.delete_sticker_confirm);
         StickerDeleteConfirmListener confirmListener = new StickerDeleteConfirmListener(fragment, sticker);
         builder.setPositiveButton(R.string.action_delete, confirmListener);
         NoOpDialogClickListener cancelListener = new NoOpDialogClickListener(1);
         builder.setNegativeButton(R.string.cancel, cancelListener);
         dialog = builder.create();
      }

      // dialog stays null when the fragment has no activity, and then nothing is shown.
      if (dialog != null) {
         dialog.show();
      }
   }
}
