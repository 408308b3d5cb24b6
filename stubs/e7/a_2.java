// Stands in for androidx.room.util.CursorUtil.getColumnIndexOrThrow and androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope.
package e7;

import android.database.Cursor;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.CursorUtil;

public final class a_2 {
    public static int p(Cursor c, String name) { return CursorUtil.getColumnIndexOrThrow(c, name); }
    public static LifecycleCoroutineScope q(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
