// Stands in for androidx.room.EntityInsertionAdapter (b = createQuery, d = bind, e = insert, a = acquire, c = release).
package l1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class i_2 extends EntityInsertionAdapter<Object> {
    protected i_2(RoomDatabase db) { super(db); }

    public abstract String b();
    public abstract void d(p1.f_2 statement, Object entity);

    @Override
    protected final String createQuery() { return b(); }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) { d(new p1.f_2(statement), entity); }

    public final void e(Object entity) { insert(entity); }
    public final p1.f_2 a() { return new p1.f_2(acquire()); }
    public final void c(p1.f_2 statement) { release(statement.s); }
}
