/*
 * Provides one shared zero-argument function object, built once in the static initializer, which
 * FalseStateKeyAlt hands out as its delegate and uses for equality and hashing.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance whose invoke() always returns false.
 */
public final class FalseDefaultValueAlt extends Lambda implements Function0 {

    public static final FalseDefaultValueAlt INSTANCE;

    public FalseDefaultValueAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return false;

    }


    static {
        FalseDefaultValueAlt instance = new FalseDefaultValueAlt();
        INSTANCE = instance;
    }
}
