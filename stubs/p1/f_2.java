// Stands in for androidx.sqlite.db.SupportSQLiteStatement (bindLong, bindNull, bindString, executeInsert; value before index).
package p1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement s;

    public f_2(SupportSQLiteStatement s) { this.s = s; }

    public void v(long value, int index) { s.bindLong(index, value); }
    public void X(int index) { s.bindNull(index); }
    public void I(String value, int index) { s.bindString(index, value); }
    public long n0() { return s.executeInsert(); }
}
