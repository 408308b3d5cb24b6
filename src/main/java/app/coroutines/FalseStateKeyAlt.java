/*
 * Acts as an AppBarConfiguration navigate-up fallback whose onNavigateUp returns false, leaving
 * the event unhandled. It exposes the shared FalseDefaultValueAlt as its function delegate, so all
 * instances are equal and have one hash code.
 */
package app.coroutines;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key with a false default. Equality and hash rely only on FalseDefaultValueAlt.INSTANCE returned
 * from getFunctionDelegate().
 */
public final class FalseStateKeyAlt implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseDefaultValueAlt.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // An object that is not both an OnNavigateUpListener and a FunctionAdapter is rejected
        // before getFunctionDelegate is called on it.
        return other instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter ? Intrinsics.areEqual(FalseDefaultValueAlt.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public int hashCode() {
        return FalseDefaultValueAlt.INSTANCE.hashCode();
    }
}
