package app.coroutines;

/**
 * Shared instance whose b() always returns false.
 */
public final class FalseDefaultValueAlt extends tc.j_2 implements sc.a_2 {

    public static final FalseDefaultValueAlt INSTANCE;

    public FalseDefaultValueAlt() {
        super(0);
    }

    @Override
    public final Object b() {

        return false;

    }


    static {
        // The single instance FalseStateKeyAlt compares and hashes against.
        FalseDefaultValueAlt instance = new FalseDefaultValueAlt();
        INSTANCE = instance;
    }
}
