// Stand-in: the shortened name b.a.a.c.k for de.greenrobot.dao.query.QueryBuilder (de.greenrobot:greendao
// 2.1.0). It is a QueryBuilder; a(..) is where(..), a() build(), b() buildDelete() and d() unique().
package b.a.a.c;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class k<T> extends QueryBuilder<T> {

    public k(AbstractDao<T, ?> dao) {
        super(dao);
    }

    public k<T> a(WhereCondition cond, WhereCondition... condMore) {
        where(cond, condMore);
        return this;
    }

    /** whereOr(..), returning this stand-in so the chain goes on with its short names */
    @Override
    public k<T> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        super.whereOr(cond1, cond2, condMore);
        return this;
    }

    public Query<T> a() {
        return build();
    }

    public d_2<T> b() {
        return new d_2<T>(buildDelete());
    }

    public T d() {
        return unique();
    }
}
