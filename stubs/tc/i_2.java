// Stands in for kotlin.jvm.internal.Intrinsics (message first, object second).
package tc;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static boolean a(Object x, Object y) { return Intrinsics.areEqual(x, y); }
    public static void c(Object o) { Intrinsics.checkNotNull(o); }
    public static void e(String m, Object o) { Intrinsics.checkNotNullExpressionValue(o, m); }
    public static void f(String n, Object o) { Intrinsics.checkNotNullParameter(o, n); }
    public static int h(int x, int y) { return Intrinsics.compare(x, y); }
    public static void l(String n) { Intrinsics.throwUninitializedPropertyAccessException(n); }
}
