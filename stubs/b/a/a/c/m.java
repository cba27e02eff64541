// Stand-in: the shortened name b.a.a.c.m for de.greenrobot.dao.query.WhereCondition (de.greenrobot:greendao
// 2.1.0). It is a WhereCondition; the code only makes empty m[] arrays of it for where(..)'s varargs.
package b.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

public interface m extends WhereCondition {
}
