// Stand-in: the shortened name b.a.a.g_2 for de.greenrobot.dao.Property (de.greenrobot:greendao 2.1.0).
// It is a Property (DaoConfig finds it as one); a(value) is eq(value) and e is columnName.
package b.a.a;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

public class g_2 extends Property {

    /** The short name of {@code columnName}. */
    public final String e;

    public g_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.e = columnName;
    }

    public WhereCondition a(Object value) {
        return eq(value);
    }
}
