/*
 * Looks up a view a layout must contain, failing with the missing id's name.
 */
package ralnodor.appsteam.stickersforwhatsapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup generated bindings make: a child view by id, or an error naming the missing id. */
final class RequiredViews {
    private RequiredViews() {}

    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name text for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
