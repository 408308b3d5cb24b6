/*
 * Describes the navigation action whose id is the action_homeFragment_to_chooseBottomPackFragment
 * resource, optionally carrying a ServerSticker. The action id is fixed at construction, so two
 * instances differ only by their sticker, which is all that equals, hashCode and toString use.
 * getArguments builds a fresh Bundle on each call instead of caching one.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action carrying an optional ServerSticker. getActionId() gives the destination action
 * id and getArguments() the argument bundle.
 */
public final class ActionHomeFragmentToChooseBottomPackFragment implements androidx.navigation.NavDirections {
    public final int actionId;

    public final ServerSticker sticker;

    public ActionHomeFragmentToChooseBottomPackFragment() {
        // The no-argument form passes a null sticker.
        this((ServerSticker) null);
    }

    public ActionHomeFragmentToChooseBottomPackFragment(ServerSticker sticker) {

        this.sticker = sticker;
        this.actionId = R.id.action_homeFragment_to_chooseBottomPackFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The sticker goes under the key "sticker", as a Parcelable if ServerSticker implements
        // Parcelable and otherwise as a Serializable. If it implements neither, the returned
        // Bundle is empty. A null sticker is still stored, as a null value under that key.
        if (Parcelable.class.isAssignableFrom(ServerSticker.class)) {
            bundle.putParcelable("sticker", (Parcelable) (Object) this.sticker);
        } else if (Serializable.class.isAssignableFrom(ServerSticker.class)) {
            bundle.putSerializable("sticker", (Serializable) this.sticker);
        }

        return bundle;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionHomeFragmentToChooseBottomPackFragment)) {
                return false;
            }

            ActionHomeFragmentToChooseBottomPackFragment action = (ActionHomeFragmentToChooseBottomPackFragment) other;
            if (!Intrinsics.areEqual(this.sticker, action.sticker)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        ServerSticker sticker = this.sticker;
        int hash;
        if (sticker == null) {
            hash = 0;
        } else {
            hash = sticker.hashCode();
        }

        return hash;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToChooseBottomPackFragment(sticker=" + this.sticker + ')';
    }
}
