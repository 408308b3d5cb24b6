/*
 * Gives typed, final references to the Home screen's nine views: the coordinator, app bar, tabs,
 * pager, floating button, progress bar, imageView6 and loadAgain button. They are resolved once
 * when fragment_home is inflated or bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final CoordinatorLayout content;
    public final FloatingActionButton fab;
    public final ProgressBar homeProgressBar;
    /**
     * Named after its layout id as it stands.
     */
    public final ImageView imageView6;
    public final MaterialButton loadAgain;
    public final AppBarLayout mainAppBar;
    public final TabLayout tabs;
    /**
     * This binding only holds the pager; nothing here links it to the tabs.
     */
    public final ViewPager2 viewPager;

    /**
     * Takes views that are already resolved. bind is the path that finds them, so a direct caller
     * must pass views from one hierarchy.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, CoordinatorLayout content, FloatingActionButton fab, ProgressBar homeProgressBar, ImageView imageView6, MaterialButton loadAgain, AppBarLayout mainAppBar, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.content = content;
        this.fab = fab;
        this.homeProgressBar = homeProgressBar;
        this.imageView6 = imageView6;
        this.loadAgain = loadAgain;
        this.mainAppBar = mainAppBar;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params without attaching, then attaches on the next line only
        // when asked. A null parent is allowed only with false.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The root must be a ConstraintLayout. Each child is looked up by id with
        // RequiredViews.find, in the same order as the constructor's parameters.
        return new FragmentHomeBinding((ConstraintLayout) rootView,
                RequiredViews.<CoordinatorLayout>find(rootView, R.id.content),
                RequiredViews.<FloatingActionButton>find(rootView, R.id.fab),
                RequiredViews.<ProgressBar>find(rootView, R.id.homeProgressBar),
                RequiredViews.<ImageView>find(rootView, R.id.imageView6),
                RequiredViews.<MaterialButton>find(rootView, R.id.loadAgain),
                RequiredViews.<AppBarLayout>find(rootView, R.id.mainAppBar),
                RequiredViews.<TabLayout>find(rootView, R.id.tabs),
                RequiredViews.<ViewPager2>find(rootView, R.id.viewPager));
    }
}
