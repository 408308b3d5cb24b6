/*
 * Serves as an AppBarConfiguration navigate-up fallback that never handles the event, because
 * onNavigateUp returns false. Every instance compares equal to any listener that is also a
 * FunctionAdapter delegating to the shared FalseDefaultValue. All such listeners share that
 * object's hash code, so they are interchangeable as keys.
 */
package app.coroutines;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key with a false default. Equality and hash depend only on the FalseDefaultValue instance from
 * getFunctionDelegate(), not on identity.
 */
public final class FalseStateKey implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseDefaultValue.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(FalseDefaultValue.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return FalseDefaultValue.INSTANCE.hashCode();
    }
}
