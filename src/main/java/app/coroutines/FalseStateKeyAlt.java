package app.coroutines;

/**
 * Key with a false default. Equality and hash rely only on FalseDefaultValueAlt.INSTANCE returned
 * from a().
 */
public final class FalseStateKeyAlt implements i1.a_2.a_3, tc.e_2 {

    @Override
    public final boolean b() {
        return Boolean.FALSE;
    }

    @Override
    public final sc.a_2 a() {
        return FalseDefaultValueAlt.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i1.a_2.a_3 && other instanceof tc.e_2 ? tc.i_2.a(FalseDefaultValueAlt.INSTANCE, ((tc.e_2) other).a()) : false;
    }

    @Override
    public int hashCode() {
        return FalseDefaultValueAlt.INSTANCE.hashCode();
    }
}
