/*
 * Carries an optional ServerSticker as a navigation argument. fromBundle reads it from the
 * "sticker" key and leaves it null when the key is absent. toString, hashCode and equals are all
 * derived from that one field.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker;

public final class ChooseBottomPackFragmentArgs implements NavArgs {
   public final ServerSticker sticker;

   public ChooseBottomPackFragmentArgs(ServerSticker sticker) {
      this.sticker = sticker;
   }

   public ChooseBottomPackFragmentArgs() {
      this((ServerSticker)null);
   }

   public static final ChooseBottomPackFragmentArgs fromBundle(Bundle bundle) {
      ServerSticker sticker = null;
      // The class loader is set before reading so the bundle can rebuild app classes such as
      // ServerSticker.
      bundle.setClassLoader(ChooseBottomPackFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("sticker")) {
         // Fails before reading if ServerSticker can be neither parcelled nor serialized, since a
         // bundle could not hold it.
         if (!Parcelable.class.isAssignableFrom(ServerSticker.class) && !Serializable.class.isAssignableFrom(ServerSticker.class)) {
            throw new UnsupportedOperationException(ServerSticker.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         // If the key is present but holds null, the sticker is also null.
         sticker = (ServerSticker)bundle.get("sticker");
      }

      return new ChooseBottomPackFragmentArgs(sticker);
   }

   public String toString() {
      return "ChooseBottomPackFragmentArgs(sticker=" + this.sticker + ')';
   }

   public int hashCode() {
      ServerSticker sticker = this.sticker;
      // A null sticker hashes to 0, which agrees with equals treating two null stickers as equal.
      return sticker == null ? 0 : sticker.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChooseBottomPackFragmentArgs)) {
         return false;
      } else {
         ChooseBottomPackFragmentArgs otherArgs = (ChooseBottomPackFragmentArgs)other;
         return Intrinsics.areEqual(this.sticker, otherArgs.sticker);
      }
   }
}
