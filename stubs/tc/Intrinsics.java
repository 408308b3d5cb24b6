// Stands in for kotlin.jvm.internal.Intrinsics (f/e take message first, object second).
package tc;

public final class Intrinsics {
    public static void f(String n, Object o) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, n); }
    public static void e(String m, Object o) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, m); }
    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object o) { kotlin.jvm.internal.Intrinsics.checkNotNull(o); }
}
