/*
 * Gives typed references to the choose-emotion view's chip group and close icon.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentChooseEmoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChipGroup chipGroup;
    public final ImageView closeDialog;

    /**
     * The views must come from one inflated hierarchy; bind is what finds them.
     */
    public FragmentChooseEmoBinding(LinearLayout rootView, ChipGroup chipGroup, ImageView closeDialog) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.closeDialog = closeDialog;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind is offered, so the caller inflates the layout and passes its root, which must be a
     * LinearLayout.
     */
    public static FragmentChooseEmoBinding bind(View rootView) {
        return new FragmentChooseEmoBinding((LinearLayout) rootView,
                RequiredViews.<ChipGroup>find(rootView, R.id.chipGroup),
                RequiredViews.<ImageView>find(rootView, R.id.closeDialog));
    }
}
