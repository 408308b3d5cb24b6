/*
 * Gives typed references to the new-pack sheet's confirm button, its author and pack-name fields,
 * and the sticker_options icon, for a root the caller has already inflated.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentNewPackBinding implements ViewBinding {
    /**
     * Private; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton addToWhatsapp;
    public final TextInputEditText authorEditor;
    public final TextInputEditText packNameEditor;
    public final ImageView stickerOptions;

    /**
     * Callers must pass views from one hierarchy; bind does that for them.
     */
    public FragmentNewPackBinding(ConstraintLayout rootView, MaterialButton addToWhatsapp, TextInputEditText authorEditor, TextInputEditText packNameEditor, ImageView stickerOptions) {
        this.rootView = rootView;
        this.addToWhatsapp = addToWhatsapp;
        this.authorEditor = authorEditor;
        this.packNameEditor = packNameEditor;
        this.stickerOptions = stickerOptions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes an already inflated root, which must be a ConstraintLayout. Each child is found by its
     * snake_case id, which becomes the camelCase field name.
     */
    public static FragmentNewPackBinding bind(View rootView) {
        return new FragmentNewPackBinding((ConstraintLayout) rootView,
                RequiredViews.<MaterialButton>find(rootView, R.id.add_to_whatsapp),
                RequiredViews.<TextInputEditText>find(rootView, R.id.author_editor),
                RequiredViews.<TextInputEditText>find(rootView, R.id.pack_name_editor),
                RequiredViews.<ImageView>find(rootView, R.id.sticker_options));
    }
}
