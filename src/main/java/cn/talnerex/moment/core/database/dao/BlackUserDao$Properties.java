package cn.talnerex.moment.core.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BlackUserInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class BlackUserDao$Properties {

    /**
     * Ordinals must match column positions in BlackUserDao.createTable; only userId is flagged as
     * the primary key.
     */
    public final static Property userIdProperty = new Property(0, Integer.class, "userId", true, "user_id");
    public final static Property nameProperty = new Property(1, String.class, "name", false, "name");
    public final static Property searchKeyProperty = new Property(2, String.class, "searchKey", false, "search_key");
    public final static Property timeStampProperty = new Property(3, Long.class, "timeStamp", false, "time_stamp");
}
