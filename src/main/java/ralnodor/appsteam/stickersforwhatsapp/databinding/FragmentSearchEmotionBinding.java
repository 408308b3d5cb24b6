/*
 * Gives typed references to the emotion search screen's toolbar, result list, empty text and
 * swipe-refresh wrapper, found once after fragment_search_emotion is inflated or bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentSearchEmotionBinding implements ViewBinding {
    /**
     * Private; getRoot returns it.
     */
    private final FrameLayout rootView;
    public final TextView emptyView;
    public final RecyclerView searchEmojiRecyclerview;
    public final Toolbar searchEmojiToolbar;
    /**
     * This binding only holds the wrapper; no refresh callback is set here.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The views must come from one hierarchy, which bind guarantees.
     */
    public FragmentSearchEmotionBinding(FrameLayout rootView, TextView emptyView, RecyclerView searchEmojiRecyclerview, Toolbar searchEmojiToolbar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.searchEmojiRecyclerview = searchEmojiRecyclerview;
        this.searchEmojiToolbar = searchEmojiToolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchEmotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is attached on the next line only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_search_emotion, parent, false);
        // parent must be non-null only when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSearchEmotionBinding bind(View rootView) {
        // The root must be a FrameLayout. Each child is found by id under it, in constructor
        // order.
        return new FragmentSearchEmotionBinding((FrameLayout) rootView,
                RequiredViews.<TextView>find(rootView, R.id.emptyView),
                RequiredViews.<RecyclerView>find(rootView, R.id.searchEmojiRecyclerview),
                RequiredViews.<Toolbar>find(rootView, R.id.searchEmojiToolbar),
                RequiredViews.<SwipeRefreshLayout>find(rootView, R.id.swipeRefreshLayout));
    }
}
