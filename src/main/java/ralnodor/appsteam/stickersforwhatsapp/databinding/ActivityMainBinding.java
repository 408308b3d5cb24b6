/*
 * Gives typed, final references to the main activity's views, found once when activity_main is
 * inflated or bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * CheckedStateListener sets its selectedItemId from the checked chip.
     */
    public final BottomNavigationView bottomNav;
    public final ChipGroup ch;
    public final ConstraintLayout navPanel;

    /**
     * The views must come from one hierarchy; bind is the usual path that finds them.
     */
    public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNav, ChipGroup ch, ConstraintLayout navPanel) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.ch = ch;
        this.navPanel = navPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params in the root tag are ignored.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws. RequiredViews.find resolves
        // each id under it.
        return new ActivityMainBinding((ConstraintLayout) rootView,
                RequiredViews.<BottomNavigationView>find(rootView, R.id.bottomNav),
                RequiredViews.<ChipGroup>find(rootView, R.id.ch),
                RequiredViews.<ConstraintLayout>find(rootView, R.id.navPanel));
    }
}
