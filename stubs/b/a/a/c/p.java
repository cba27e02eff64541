// Stand-in: the shortened name b.a.a.c.p for de.greenrobot.dao.query.WhereCondition.StringCondition
// (de.greenrobot:greendao 2.1.0); it is one.
package b.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

public class p extends WhereCondition.StringCondition {

    public p(String string) {
        super(string);
    }
}
