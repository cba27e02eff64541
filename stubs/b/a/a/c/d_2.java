// Stand-in: the shortened name b.a.a.c.d_2 for de.greenrobot.dao.query.DeleteQuery (de.greenrobot:greendao
// 2.1.0), which can't be subclassed; it holds one and hands each call on to it: a(..) is
// setParameter(..), b() executeDeleteWithoutDetachingEntities().
package b.a.a.c;

import de.greenrobot.dao.query.DeleteQuery;

public final class d_2<T> {
    private final DeleteQuery<T> query;

    d_2(DeleteQuery<T> query) {
        this.query = query;
    }

    public void a(int index, Object parameter) {
        query.setParameter(index, parameter);
    }

    public void b() {
        query.executeDeleteWithoutDetachingEntities();
    }
}
