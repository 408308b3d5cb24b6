package app.coroutines;

/**
 * Key with a false default. Equality and hash rely only on FalseDefaultValueAlt.INSTANCE returned
 * from a().
 */
public final class FalseStateKeyAlt implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, tc.e_2 {

    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

    @Override
    public final sc.a_2 a() {
        return FalseDefaultValueAlt.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other instanceof tc.e_2 ? tc.i_2.a(FalseDefaultValueAlt.INSTANCE, ((tc.e_2) other).a()) : false;
    }

    @Override
    public int hashCode() {
        return FalseDefaultValueAlt.INSTANCE.hashCode();
    }
}
