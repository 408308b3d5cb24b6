/*
 * Gives typed references to the packs screen's noPacksText2 text, progress bar, toolbar and list.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPacksBinding implements ViewBinding {
    /**
     * Private; reached through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView noPacksText2;
    public final ProgressBar packsProgressBar;
    public final Toolbar packsToolbar;
    public final RecyclerView recyclerview;

    /**
     * The constructor is the only factory here, so the caller finds each view and passes it in
     * this order.
     */
    public FragmentPacksBinding(ConstraintLayout rootView, TextView noPacksText2, ProgressBar packsProgressBar, Toolbar packsToolbar, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.noPacksText2 = noPacksText2;
        this.packsProgressBar = packsProgressBar;
        this.packsToolbar = packsToolbar;
        this.recyclerview = recyclerview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
