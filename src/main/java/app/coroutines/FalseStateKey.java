package app.coroutines;

/**
 * Key with a false default. Equality and hash depend only on the FalseDefaultValue instance from
 * a(), not on identity.
 */
public final class FalseStateKey implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, tc.e_2 {

    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

    @Override
    public final sc.a_2 a() {
        return FalseDefaultValue.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other instanceof tc.e_2) {
            return tc.i_2.a(FalseDefaultValue.INSTANCE, ((tc.e_2) other).a());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return FalseDefaultValue.INSTANCE.hashCode();
    }
}
