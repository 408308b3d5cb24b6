/*
 * Wraps the FrameLayout root of activity_start; no child views are bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class ActivityStartBinding implements ViewBinding {
    private final FrameLayout rootView;

    public ActivityStartBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are ignored.
        return bind(inflater.inflate(R.layout.activity_start, null, false));
    }

    public static ActivityStartBinding bind(View rootView) {
        // Only casts; a root that is not a FrameLayout throws ClassCastException.
        return new ActivityStartBinding((FrameLayout) rootView);
    }
}
