// Stands in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value).
package f9;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class g_2 {
    public static <T> MutableStateFlow<T> a(T value) { return StateFlowKt.MutableStateFlow(value); }
}
