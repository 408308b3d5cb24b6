// Stands in for androidx.room.RoomSQLiteQuery (acquire, bindLong, bindNull, bindString, release; value before index).
package l1;

import androidx.room.RoomSQLiteQuery;

public final class y {
    public final RoomSQLiteQuery q;

    private y(RoomSQLiteQuery q) { this.q = q; }

    public static y e(String sql, int argCount) { return new y(RoomSQLiteQuery.acquire(sql, argCount)); }
    public void v(long value, int index) { q.bindLong(index, value); }
    public void X(int index) { q.bindNull(index); }
    public void I(String value, int index) { q.bindString(index, value); }
    public void f() { q.release(); }
}
