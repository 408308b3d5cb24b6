/*
 * Wraps the FrameLayout root of fragment_start; no child views are bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class FragmentStartBinding implements ViewBinding {
    private final FrameLayout rootView;

    public FragmentStartBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Builds layout params from parent without attaching; attaching happens on the next line,
        // and only when asked.
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        // A null parent works only when attachToParent is false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentStartBinding bind(View rootView) {
        // Only casts; a root of another type throws ClassCastException.
        return new FragmentStartBinding((FrameLayout) rootView);
    }
}
