// Stands in for androidx.room.EntityDeletionOrUpdateAdapter (b = createQuery, d = bind, e = handle).
package l1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h_2 extends EntityDeletionOrUpdateAdapter<Object> {
    protected h_2(RoomDatabase db) { super(db); }

    public abstract String b();
    public abstract void d(p1.f_2 statement, Object entity);

    @Override
    protected final String createQuery() { return b(); }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) { d(new p1.f_2(statement), entity); }

    public final int e(Object entity) { return handle(entity); }
}
