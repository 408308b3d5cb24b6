/*
 * Launches the pack delete task from a dialog button, whatever button index arrives.
 */
package app.coroutines;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class PackDetailsConfirmListener implements DialogInterface.OnClickListener {
    public final PackDetailsFragment fragment;
    public PackDetailsConfirmListener(PackDetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PackDetailsFragment fragment = this.fragment;
        int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
        // Uses the view lifecycle's scope, so the task is cancelled when the fragment's view is
        // destroyed even if the fragment itself remains. getViewLifecycleOwner throws if it is
        // called while the fragment has no view.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, (scope, c) -> DeletePackTaskKt.deletePackTask(fragment, c), 3);
    }
}
