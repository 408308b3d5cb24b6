/*
 * Holds the ch and mode integers passed to the emotion chooser and rebuilds them from a navigation
 * bundle.
 */
package app.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ChooseEmoFragmentArgs implements NavArgs {
   public final int ch;
   public final int mode;

   public ChooseEmoFragmentArgs(int ch, int mode) {
      this.ch = ch;
      this.mode = mode;
   }

   public static final ChooseEmoFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(ChooseEmoFragmentArgs.class.getClassLoader());
      // ch is required, and a missing ch throws IllegalArgumentException. mode is not checked, so
      // a missing mode reads as 0 from getInt. HomeClickListener puts only ch, so it always
      // produces mode 0.
      if (!bundle.containsKey("ch")) {
         throw new IllegalArgumentException("Required argument \"ch\" is missing and does not have an android:defaultValue");
      }
      int ch = bundle.getInt("ch");

      return new ChooseEmoFragmentArgs(ch, bundle.getInt("mode"));
   }

   public String toString() {
      return "ChooseEmoFragmentArgs(ch=" + this.ch + ')';
   }

   public int hashCode() {
      return this.ch;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChooseEmoFragmentArgs)) {
         return false;
      } else {
         ChooseEmoFragmentArgs otherArgs = (ChooseEmoFragmentArgs)other;
         return this.ch == otherArgs.ch;
      }
   }
}
