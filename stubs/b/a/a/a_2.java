// Stand-in: the shortened name b.a.a.a_2 for de.greenrobot.dao.AbstractDao (de.greenrobot:greendao 2.1.0).
// It is an AbstractDao: each DAO hook is there under both names, and each short member below hands on
// to the AbstractDao member it stands for.
package b.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

public abstract class a_2<T, K> extends AbstractDao<T, K> {

    /** The short name of {@code db}. */
    protected final SQLiteDatabase a;

    public a_2(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
        this.a = db;
    }

    // The DAO hooks come in pairs: greenDAO's name and the short name, each handing on to the other.
    // A DAO overrides one of each pair (FriendsDao and the like the short ones, ContactDao and the
    // like greenDAO's).
    @SuppressWarnings("unchecked")
    protected Object a(Object entity) {
        return getKey((T) entity);
    }

    @SuppressWarnings("unchecked")
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((T) entity, rowId);
    }

    @SuppressWarnings("unchecked")
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (T) entity);
    }

    protected Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    protected Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    protected boolean b() {
        return isEntityUpdateable();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K getKey(T entity) {
        return (K) a(entity);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return (K) a(entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K readKey(Cursor cursor, int offset) {
        return (K) c(cursor, offset);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return (T) d(cursor, offset);
    }

    /**
     * The shortened library has no hook for reading a row into an existing entity (only refresh
     * uses it). DAOs that declare readEntity(Cursor, entity, int) override this.
     */
    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot read a row into an existing entity");
    }

    @Override
    protected boolean isEntityUpdateable() {
        return b();
    }

    // The members callers use under their short names.
    public T b(K key) {
        return load(key);
    }

    public long c(T entity) {
        return insertOrReplace(entity);
    }

    public void d(K key) {
        deleteByKey(key);
    }

    public void e(T entity) {
        update(entity);
    }

    public void a(Iterable<T> entities) {
        insertOrReplaceInTx(entities);
    }

    public void b(Iterable<T> entities) {
        updateInTx(entities);
    }

    public List<T> j() {
        return loadAll();
    }

    public void k() {
        deleteAll();
    }

    public b.a.a.c.k<T> l() {
        return new b.a.a.c.k<T>(this);
    }

    public SQLiteDatabase n() {
        return getDatabase();
    }
}
