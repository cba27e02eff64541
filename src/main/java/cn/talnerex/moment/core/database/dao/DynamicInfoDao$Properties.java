/*
 * Column descriptors for DYNAMIC_INFO, giving per field the ordinal, Java type, property name,
 * primary-key flag and column name. The ordinals equal DynamicInfoDao's bind slots minus one and
 * its readEntity column offsets.
 */
package cn.talnerex.moment.core.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DynamicInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class DynamicInfoDao$Properties {

    /**
     * The only key column: a text id, flagged true here and declared TEXT PRIMARY KEY NOT NULL in
     * the table.
     */
    public final static Property idProperty = new Property(0, String.class, "id", true, "id");
    public final static Property authorIdProperty = new Property(1, Integer.class, "authorId", false, "author_id");
    public final static Property contentProperty = new Property(2, String.class, "content", false, "content");
    public final static Property publishDateProperty = new Property(3, Long.class, "publishDate", false, "publish_date");
    public final static Property descriptionProperty = new Property(4, String.class, "description", false, "description");
    public final static Property typeProperty = new Property(5, Integer.class, "type", false, "type");
    /**
     * Ordinals 6 to 9 are the file ids, which DynamicInfoDao takes from the entity's nested
     * file-id object rather than from the entity itself.
     */
    public final static Property audioProperty = new Property(6, String.class, "audio", false, "audio");
    public final static Property bigVideoProperty = new Property(7, String.class, "bigVideo", false, "big_video");
    public final static Property smallVideoProperty = new Property(8, String.class, "smallVideo", false, "small_video");
    public final static Property thumbnailProperty = new Property(9, String.class, "thumbnail", false, "thumbnail");
    public final static Property flagProperty = new Property(10, String.class, "flag", false, "flag");
    public final static Property directionProperty = new Property(11, int.class, "direction", false, "direction");
}
