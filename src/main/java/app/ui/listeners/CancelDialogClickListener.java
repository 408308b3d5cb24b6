/*
 * Dialog button handler that cancels its dialog whichever button was pressed, which also runs any
 * cancel listener set on that dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = MainActivity.defaultIndex;
        dialog.cancel();
    }
}
