/*
 * Names the six POST_INFO columns as g_2 constants whose ordinals match PostInfoDao's column
 * order; only Id has the boolean flag set, and Dir and Status use Integer so they can hold null.
 */
package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

public class PostInfoDao$Properties {
        public final static g_2 Id = new g_2(0, String.class, "id", true, "ID");
        public final static g_2 Text = new g_2(1, String.class, "text", false, "TEXT");
        public final static g_2 Dir = new g_2(2, Integer.class, "dir", false, "DIR");
        public final static g_2 Packaged = new g_2(3, String.class, "packaged", false, "PACKAGED");
        public final static g_2 Thumbnail = new g_2(4, String.class, "thumbnail", false, "THUMBNAIL");
        public final static g_2 Status = new g_2(5, Integer.class, "status", false, "STATUS");
    }
