/*
 * Declares one static descriptor per user_info column, with arguments giving the column position 0
 * to 28, the Java type, the property name, a flag that is true only for userId, the table's
 * primary key, and the column name. Positions match the createTable column order and the cursor
 * offsets that the BaseEntityDao and UserInfoDao readEntity methods use.
 */
package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

public class UserInfoDao$Properties {
    public static final g_2 userId = new g_2(0, Integer.class, "userId", true, "user_id");
    public static final g_2 name = new g_2(1, String.class, "name", false, "name");
    public static final g_2 avatar = new g_2(2, Integer.class, "avatar", false, "avatar");
    public static final g_2 gender = new g_2(3, Integer.class, "gender", false, "gender");
    public static final g_2 birthDay = new g_2(4, String.class, "birthDay", false, "birth_day");
    public static final g_2 city = new g_2(5, String.class, "city", false, "city");
    /**
     * The column name is upper case here while createTable declares company; SQLite identifiers
     * are case-insensitive, so both name the same column.
     */
    public static final g_2 company = new g_2(6, String.class, "company", false, "COMPANY");
    public static final g_2 duty = new g_2(7, String.class, "duty", false, "duty");
    public static final g_2 geo = new g_2(8, String.class, "geo", false, "geo");
    public static final g_2 sexualPreference = new g_2(9, Integer.class, "sexualPreference", false, "sexual_preference");
    public static final g_2 signature = new g_2(10, String.class, "signature", false, "signature");

    public static final g_2 level = new g_2(11, Integer.class, "level", false, "level");
    public static final g_2 points = new g_2(12, Integer.class, "points", false, "points");
    public static final g_2 nextPoints = new g_2(13, Integer.class, "nextPoints", false, "next_points");

    public static final g_2 email = new g_2(14, String.class, "email", false, "email");
    public static final g_2 account = new g_2(15, String.class, "account", false, "account");
    public static final g_2 phoneNumber = new g_2(16, String.class, "phoneNumber", false, "phone_number");
    public static final g_2 qq = new g_2(17, String.class, "qq", false, "qq");
    public static final g_2 token = new g_2(18, Integer.class, "token", false, "token");
    /**
     * BaseEntityDao binds this column from getWeChat at parameter 20 and reads it back at
     * offset+19.
     */
    public static final g_2 weiXin = new g_2(19, String.class, "weiXin", false, "wei_xin");
    public static final g_2 searchFlag = new g_2(20, Integer.class, "searchFlag", false, "search_flag");

    /**
     * Positions 21 onward exist only in user_info and are handled by UserInfoDao, not by the
     * shared base mapping.
     */
    public static final g_2 appState = new g_2(21, Integer.class, "appState", false, "app_state");
    public static final g_2 netType = new g_2(22, Integer.class, "netType", false, "net_type");


    public static final g_2 grade = new g_2(23, Integer.class, "grade", false, "grade");
    public static final g_2 relation = new g_2(24, String.class, "relation", false, "relation");
    public static final g_2 intimateValue = new g_2(25, Integer.class, "intimateValue", false, "intimate_value");

    public static final g_2 settingState = new g_2(26, Integer.class, "settingSate", false, "setting_state");
    public static final g_2 lastLogin = new g_2(27, Long.class, "lastLogin", false, "last_login_dt");
    /**
     * UserInfoDao.bindValues fills this column with PinyinUtils initials of the name on every
     * write.
     */
    public static final g_2 searchKey = new g_2(28, String.class, "searchKey", false, "search_key");

}
