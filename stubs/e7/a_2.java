// Stands in for androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package e7;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
    public static int p(Cursor c, String name) { return CursorUtil.getColumnIndexOrThrow(c, name); }
}
