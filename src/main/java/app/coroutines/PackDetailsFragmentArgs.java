/*
 * Carries the StickerPack navigation argument, which is required and must be non-null. fromBundle
 * checks the Bundle in order (key present, type storable, value non-null) and throws at the first
 * failure, so any args it returns hold a pack. Equality, hash and text form depend only on the
 * pack.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;

import kotlin.jvm.internal.Intrinsics;

public final class PackDetailsFragmentArgs implements androidx.navigation.NavArgs {
    public final StickerPack pack;

    public PackDetailsFragmentArgs(StickerPack pack) {
        this.pack = pack;
    }


    public static final PackDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so that a parcelled StickerPack can be rebuilt.
        bundle.setClassLoader(PackDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pack")) {
            // This message means the key is absent; a key that is present but maps to null fails
            // later with a different IllegalArgumentException message.
            throw new IllegalArgumentException("Required argument \"pack\" is missing and does not have an android:defaultValue");
        } else {
            if (!Parcelable.class.isAssignableFrom(StickerPack.class) && !Serializable.class.isAssignableFrom(StickerPack.class)) {
                throw new UnsupportedOperationException(StickerPack.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                StickerPack pack = (StickerPack) bundle.get("pack");
                if (pack == null) {
                    throw new IllegalArgumentException("Argument \"pack\" is marked as non-null but was passed a null value.");
                } else {
                    return new PackDetailsFragmentArgs(pack);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "PackDetailsFragmentArgs(pack=" + this.pack + ')';
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PackDetailsFragmentArgs)) {
                return false;
            }

            PackDetailsFragmentArgs args = (PackDetailsFragmentArgs) other;
            if (!Intrinsics.areEqual(this.pack, args.pack)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls the pack directly, so it expects the non-null pack that
        // fromBundle guarantees.
        return this.pack.hashCode();
    }
}
