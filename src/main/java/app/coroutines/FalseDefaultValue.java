package app.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance whose invoke() always returns false. FalseStateKey compares and hashes against it.
 */
public final class FalseDefaultValue extends Lambda implements Function0 {
    public static final FalseDefaultValue INSTANCE = new FalseDefaultValue();

    public FalseDefaultValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
