/*
 * Carries an optional ServerSticker navigation argument, either read from a Bundle by fromBundle
 * or built directly. Equality, hash and text form depend only on the sticker. A missing sticker is
 * represented as null and is not treated as an error.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker;

import kotlin.jvm.internal.Intrinsics;

public final class NewPackFragmentArgs implements androidx.navigation.NavArgs {

    public final ServerSticker sticker;

    public NewPackFragmentArgs() {
        this((ServerSticker) null);
    }

    public NewPackFragmentArgs(ServerSticker sticker) {
        this.sticker = sticker;
    }

    public static final NewPackFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader on the Bundle lets it rebuild a parcelled ServerSticker when
        // the value is read.
        bundle.setClassLoader(NewPackFragmentArgs.class.getClassLoader());
        NewPackFragmentArgs args;
        // An absent "sticker" key and a key holding null both yield args with a null sticker. A
        // present key throws UnsupportedOperationException only if ServerSticker implements
        // neither Parcelable nor Serializable.
        if (bundle.containsKey("sticker")) {
            if (!Parcelable.class.isAssignableFrom(ServerSticker.class) && !Serializable.class.isAssignableFrom(ServerSticker.class)) {
                throw new UnsupportedOperationException(ServerSticker.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            args = new NewPackFragmentArgs((ServerSticker) bundle.get("sticker"));
        } else {
            args = new NewPackFragmentArgs((ServerSticker) null);
        }

        return args;
    }

    @Override
    public String toString() {
        return "NewPackFragmentArgs(sticker=" + this.sticker + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NewPackFragmentArgs)) {
                return false;
            }

            NewPackFragmentArgs args = (NewPackFragmentArgs) other;
            if (!Intrinsics.areEqual(this.sticker, args.sticker)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        ServerSticker sticker = this.sticker;
        int hash;

        // A null sticker hashes to 0, which matches equals treating two null stickers as equal.
        hash = sticker == null ? 0 : sticker.hashCode();

        return hash;
    }
}
