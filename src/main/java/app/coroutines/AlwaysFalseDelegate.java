/*
 * Presents the shared AlwaysFalseLambda as a navigation up listener. onNavigateUp and invoke both
 * return false. equals and hashCode are based on the shared instance, so any two of these adapters
 * compare equal.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysFalseDelegate implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter, Function0<Boolean> {
   @Override
   public final boolean onNavigateUp() {
      return Boolean.FALSE;
   }

   @Override
   public final Boolean invoke() {
      return onNavigateUp();
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to objects that are both a listener and a FunctionAdapter and whose delegate is
      // AlwaysFalseLambda.INSTANCE. hashCode uses the same instance, which keeps it consistent
      // with equals.
      return other instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter
            ? Intrinsics.areEqual(AlwaysFalseLambda.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate())
            : false;
   }

   @Override
   public final int hashCode() {
      return AlwaysFalseLambda.INSTANCE.hashCode();
   }

   @Override
   public final Function0 getFunctionDelegate() {
      return AlwaysFalseLambda.INSTANCE;
   }
}
