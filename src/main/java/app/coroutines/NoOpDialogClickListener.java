/*
 * Serves as a dialog button listener that takes no action of its own for any choice, so the button
 * closes the dialog through the platform's default handling. StickerDeleteClickListener uses it
 * with choice 1 for the cancel button of its confirmation dialog.
 */
package app.coroutines;

import android.content.DialogInterface;

import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int choice;

    public NoOpDialogClickListener(int choice) {
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (choice) {
            case 0:
                int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
                break;
            default:
                defaultIndex = PackDetailsFragment.DEFAULT_INDEX;

        }
    }
}
