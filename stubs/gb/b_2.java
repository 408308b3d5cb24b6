// Stands in for androidx.room.CoroutinesRoom.execute (B: read with a CancellationSignal, C: in a transaction) and createFlow (y).
package gb;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class b_2 {
    public static <R> Object B(RoomDatabase db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static <R> Object C(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Flow<R> y(RoomDatabase db, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, false, tables, callable);
    }
}
