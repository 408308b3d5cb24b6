/*
 * Carries a required, non-null StickerPack and an int mode into the pack editor. fromBundle checks
 * each condition in turn before it builds the object. toString, hashCode and equals are all based
 * on the pack.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;

public final class EditPackFragmentArgs implements NavArgs {
   public final StickerPack pack;
   public final int mode;

   public EditPackFragmentArgs(StickerPack pack, int mode) {
      this.pack = pack;
      this.mode = mode;
   }

   public static final EditPackFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(EditPackFragmentArgs.class.getClassLoader());
      // The checks run in order: missing key, a pack type that cannot be stored, then a null
      // value, and each throws its own exception.
      if (!bundle.containsKey("pack")) {
         throw new IllegalArgumentException("Required argument \"pack\" is missing and does not have an android:defaultValue");
      }
      if (!Parcelable.class.isAssignableFrom(StickerPack.class) && !Serializable.class.isAssignableFrom(StickerPack.class)) {
         throw new UnsupportedOperationException(StickerPack.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      // A key that is present but holds null passes the containsKey check, so it needs the
      // separate null check below.
      StickerPack pack = (StickerPack)bundle.get("pack");
      if (pack == null) {
         throw new IllegalArgumentException("Argument \"pack\" is marked as non-null but was passed a null value.");
      }

      // mode is optional; getInt returns 0 when the key is absent.
      return new EditPackFragmentArgs(pack, bundle.getInt("mode"));
   }

   public String toString() {
      return "EditPackFragmentArgs(pack=" + this.pack + ')';
   }

   public int hashCode() {
      // Relies on pack being non-null, which fromBundle ensures; the public constructor does not
      // check it.
      return this.pack.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditPackFragmentArgs)) {
         return false;
      } else {
         EditPackFragmentArgs otherArgs = (EditPackFragmentArgs)other;
         return Intrinsics.areEqual( this.pack, otherArgs.pack);
      }
   }

}
