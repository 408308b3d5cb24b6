// Stands in for androidx.room.util.DBUtil.query(db, query, false, null) and DBUtil.dropFtsSyncTriggers(db).
package j4;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public static Cursor s(RoomDatabase db, l1.y query) { return DBUtil.query(db, query.q, false, null); }
    public static void o(SupportSQLiteDatabase db) { DBUtil.dropFtsSyncTriggers(db); }
}
