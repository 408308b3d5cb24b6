/*
 * Gives typed, final references to the pack details screen's views: the add button, animate icon,
 * item icon, title and text, sticker list, progress bar and toolbar. They are resolved once when
 * pack_details is inflated or bound.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class PackDetailsBinding implements ViewBinding {
    /**
     * Private; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final MaterialButton addToWhatsappButton;
    public final ImageView animateIcon;
    public final ImageView itemIcon;
    public final TextView itemText;
    public final TextView itemTitle;
    /**
     * Note the two id spellings, myPackDetailsRecyclerview and myPacksDetailsProgressBar; each is
     * used as it stands.
     */
    public final RecyclerView myPackDetailsRecyclerview;
    public final ProgressBar myPacksDetailsProgressBar;
    public final Toolbar packsDetailsToolbar;

    /**
     * The views must come from one hierarchy. bind supplies them in this order, which is
     * alphabetical by id.
     */
    public PackDetailsBinding(LinearLayout rootView, MaterialButton addToWhatsappButton, ImageView animateIcon, ImageView itemIcon, TextView itemText, TextView itemTitle, RecyclerView myPackDetailsRecyclerview, ProgressBar myPacksDetailsProgressBar, Toolbar packsDetailsToolbar) {
        this.rootView = rootView;
        this.addToWhatsappButton = addToWhatsappButton;
        this.animateIcon = animateIcon;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
        this.itemTitle = itemTitle;
        this.myPackDetailsRecyclerview = myPackDetailsRecyclerview;
        this.myPacksDetailsProgressBar = myPacksDetailsProgressBar;
        this.packsDetailsToolbar = packsDetailsToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PackDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching waits for the next line.
        View root = inflater.inflate(R.layout.pack_details, parent, false);
        // parent must be non-null only when attachToParent is true; a caller passing false may
        // hand in null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PackDetailsBinding bind(View rootView) {
        // The root must be a LinearLayout; RequiredViews.find looks up each id under it.
        return new PackDetailsBinding((LinearLayout) rootView,
                RequiredViews.<MaterialButton>find(rootView, R.id.addToWhatsappButton),
                RequiredViews.<ImageView>find(rootView, R.id.animateIcon),
                RequiredViews.<ImageView>find(rootView, R.id.itemIcon),
                RequiredViews.<TextView>find(rootView, R.id.itemText),
                RequiredViews.<TextView>find(rootView, R.id.itemTitle),
                RequiredViews.<RecyclerView>find(rootView, R.id.myPackDetailsRecyclerview),
                RequiredViews.<ProgressBar>find(rootView, R.id.myPacksDetailsProgressBar),
                RequiredViews.<Toolbar>find(rootView, R.id.packsDetailsToolbar));
    }
}
