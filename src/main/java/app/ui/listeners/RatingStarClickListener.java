/*
 * Handles a tap on one of the rating stars. It redraws every star in activity.rateButtons so that
 * the tapped star and all stars before it in the list appear selected. It also stores the tapped
 * star's tag as the activity's rating, enables the confirm button for a positive rating, and
 * updates the face image and title text to match.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;

public final class RatingStarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Confirm control for the rating dialog; it is enabled only once a rating above 0 is chosen.
     */
    public final LinearLayout confirmButton;

    public final ImageView ratingImage;

    public final TextView ratingLabel;

    public RatingStarClickListener(MainActivity mainActivity, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.activity = mainActivity;
        this.confirmButton = linearLayout;
        this.ratingImage = imageView;
        this.ratingLabel = textView;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        View confirmButton = this.confirmButton;
        ImageView img = this.ratingImage;
        TextView ratingText = this.ratingLabel;
        int i = MainActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(img, "$img");
        Intrinsics.checkNotNullParameter(ratingText, "$ratingText");
        ArrayList<ImageView> arrayList = activity.rateButtons;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // Stars are walked in reverse, so every star after the clicked one is selected as well
        Iterator iterator = CollectionsKt.asReversed(arrayList).iterator();
        boolean previousStarsSelected = false;
        // Example with five stars and the third one tapped: the reversed walk finds stars 5 and 4
        // unselected. Star 3 then matches the tapped ID and sets the flag, so stars 3, 2 and 1 end
        // up selected.
        while (iterator.hasNext()) {
            ImageView imageView = (ImageView) iterator.next();
            if (imageView != null) {
                imageView.setSelected(imageView.getId() == it.getId() || previousStarsSelected);
            }
            Boolean selected;
            if (imageView != null) {
                selected = Boolean.valueOf(imageView.isSelected());
            } else {
                selected = null;
            }
            // A null entry in rateButtons fails this check and throws, ending the handler before
            // the rating is stored.
            Intrinsics.checkNotNull(selected);
            if (selected.booleanValue()) {
                imageView.setImageResource(R.drawable.zz);
                previousStarsSelected = true;
            } else {
                imageView.setImageResource(R.drawable.zy);
            }
        }
        // The tapped view's tag must hold an integer string such as "3". A null tag or non-numeric
        // text throws here.
        activity.rating = Integer.parseInt(it.getTag().toString());
        confirmButton.setEnabled(Integer.parseInt(it.getTag().toString()) > 0);
        // Any tag outside 1 to 5 leaves the image and text unchanged. Ratings 2 and 3 share one
        // title, and ratings 4 and 5 share both one image and one title.
        switch (Integer.parseInt(it.getTag().toString())) {
            case 1:
                img.setImageResource(R.drawable.zs);
                ratingText.setText(R.string.rate_title_2);
                break;
            case 2:
                img.setImageResource(R.drawable.zr);
                ratingText.setText(R.string.rate_title_1);
                break;
            case 3:
                img.setImageResource(R.drawable.zt);
                ratingText.setText(R.string.rate_title_1);
                break;
            case 4:
            case 5:
                img.setImageResource(R.drawable.zu);
                ratingText.setText(R.string.rate_title_3);
                break;
        }
    }
}
