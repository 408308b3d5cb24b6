/*
 * Runs a confirmed sticker deletion: the positive button launches the delete task for this
 * sticker.
 */
package app.coroutines;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class StickerDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
   public final PackDetailsFragment fragment;
   public final Sticker sticker;

   public StickerDeleteConfirmListener( PackDetailsFragment fragment,  Sticker sticker) {
      this.fragment = fragment;
      this.sticker = sticker;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      PackDetailsFragment fragment = this.fragment;
      Sticker sticker = this.sticker;
      int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
      // Unlike PackDetailsConfirmListener, this uses the fragment's own lifecycle scope rather
      // than its view's. The task therefore continues after the view is destroyed and is cancelled
      // only when the fragment's lifecycle ends.
      CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, c) -> DeleteStickerConfirmTaskKt.deleteStickerConfirmTask(fragment, sticker, c), 3);
   }
}
