/*
 * Click handler for the new-pack sheet that dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;

import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment;

/**
 * The new-pack sheet's close icon (sticker_options) closes the sheet.
 */
public final class AddToWhatsAppClickListener implements View.OnClickListener {
    public final int kind;
    public final NewPackFragment fragment;

    public AddToWhatsAppClickListener(int kind, NewPackFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Closes straight away, whatever the kind, with no check of the name or author fields.
        fragment.dismiss();
    }
}
