// Stands in for kotlin.collections.CollectionsKt.toMutableList(Collection).
package ic;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static <T> ArrayList<T> s1(Collection<? extends T> c) { return new ArrayList<>(CollectionsKt.toMutableList(c)); }
}
