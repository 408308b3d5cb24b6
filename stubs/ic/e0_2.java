// Stands in for kotlin.collections.CollectionsKt.asReversed(list).
package ic;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e0_2<T> implements Iterable<T> {
    private final List<T> list;

    public e0_2(List<T> list) { this.list = list; }

    @Override
    public Iterator<T> iterator() { return CollectionsKt.asReversed(list).iterator(); }
}
