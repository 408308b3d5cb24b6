package app.coroutines;

/**
 * Shared instance whose b() always returns false. FalseStateKey compares and hashes against it.
 */
public final class FalseDefaultValue extends tc.j_2 implements sc.a_2 {
    public static final FalseDefaultValue INSTANCE = new FalseDefaultValue();

    public FalseDefaultValue() {
        super(0);
    }

    @Override
    public final Object b() {
        return false;
    }
}
