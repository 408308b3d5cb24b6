/*
 * Gives typed references to the choose-pack sheet's button, pack list and two text views, found
 * once after the layout is inflated.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentBottomChoosePackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton newPackButton;
    public final RecyclerView packsList;
    public final TextView subtitleView;
    public final TextView titleView;

    public FragmentBottomChoosePackBinding(LinearLayout rootView, MaterialButton newPackButton, RecyclerView packsList, TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.newPackButton = newPackButton;
        this.packsList = packsList;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For example, inflate(inflater, container, false) returns a detached root sized by the
     * container's rules.
     */
    public static FragmentBottomChoosePackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params from it.
        // Attaching happens on the next line, and only when asked.
        View root = inflater.inflate(R.layout.fragment_bottom_choose_pack, parent, false);
        // Only here must parent be non-null; a caller passing false may give null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBottomChoosePackBinding bind(View rootView) {
        // Needs a LinearLayout root. The four children are found by id under it, in the
        // constructor's parameter order.
        return new FragmentBottomChoosePackBinding((LinearLayout) rootView,
                RequiredViews.<MaterialButton>find(rootView, R.id.newPackButton),
                RequiredViews.<RecyclerView>find(rootView, R.id.packsList),
                RequiredViews.<TextView>find(rootView, R.id.subtitleView),
                RequiredViews.<TextView>find(rootView, R.id.titleView));
    }
}
