/*
 * Column descriptors for the contact table. Each Property gives the ordinal, Java type, property
 * name, a primary-key flag and the column name; ordinals are ContactDao's bind slots minus one.
 */
package cn.talnerex.moment.core.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Contact.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ContactDao$Properties {

    public final static Property contactIdProperty = new Property(0, long.class, "id", false, "contact_id");
    public final static Property nameProperty = new Property(1, String.class, "name", false, "name");
    /**
     * phoneNumber and sync are both flagged as key parts, matching the composite PRIMARY KEY
     * (phone_number, sync).
     */
    public final static Property phoneNumberProperty = new Property(2, String.class, "phoneNumber", true, "phone_number");
    public final static Property syncProperty = new Property(3, long.class, "sync", true, "sync");
    public final static Property userIdProperty = new Property(4, long.class, "userId", false, "user_id");
    public final static Property searchKeyProperty = new Property(5, String.class, "searchKey", false, "search_key");
    public final static Property timeStampProperty = new Property(6, Long.class, "timeStamp", false, "timestamp");
}
