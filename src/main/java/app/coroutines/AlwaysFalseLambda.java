/*
 * Provides one shared zero-argument function that returns Boolean.FALSE on every call. super(0)
 * records its arity as zero.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseLambda extends Lambda implements Function0 {
   public static final AlwaysFalseLambda INSTANCE = new AlwaysFalseLambda();
   public AlwaysFalseLambda(){
      super(0);
   }
   @Override
   public final Object invoke() {
      return Boolean.FALSE;
   }
}
