/*
 * Declares the 24 profile table columns as g_2 constants with ordinals 0 to 23, each with a Java
 * type, a property name, a boolean flag set only on UserId, and a column name. The ordinals line
 * up with the column order in ProfileDao.createTable. Every numeric property here is a boxed
 * Integer or Long, and most column names are snake_case, such as birth_day and phone_number.
 */
package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

public class ProfileDao$Properties {
        public final static g_2 UserId = new g_2(0, Integer.class, "userId", true, "user_id");
        public final static g_2 Name = new g_2(1, String.class, "name", false, "name");
        public final static g_2 Avatar = new g_2(2, Integer.class, "avatar", false, "avatar");
        public final static g_2 Gender = new g_2(3, Integer.class, "gender", false, "gender");
        public final static g_2 BirthDay = new g_2(4, String.class, "birthDay", false, "birth_day");
        public final static g_2 City = new g_2(5, String.class, "city", false, "city");
        public final static g_2 Company = new g_2(6, String.class, "company", false, "COMPANY");
        public final static g_2 Duty = new g_2(7, String.class, "duty", false, "duty");
        public final static g_2 Geo = new g_2(8, String.class, "geo", false, "geo");
        public final static g_2 SexualPreference = new g_2(9, Integer.class, "sexualPreference", false, "sexual_preference");
        public final static g_2 Signature = new g_2(10, String.class, "signature", false, "signature");
        public final static g_2 Level = new g_2(11, Integer.class, "level", false, "level");
        public final static g_2 Points = new g_2(12, Integer.class, "points", false, "points");
        public final static g_2 NextPoints = new g_2(13, Integer.class, "nextPoints", false, "next_points");
        public final static g_2 Email = new g_2(14, String.class, "email", false, "email");
        public final static g_2 Account = new g_2(15, String.class, "account", false, "account");
        public final static g_2 PhoneNumber = new g_2(16, String.class, "phoneNumber", false, "phone_number");
        public final static g_2 Qq = new g_2(17, String.class, "qq", false, "qq");
        /**
         * Token is an Integer property stored in an INTEGER column, not as text.
         */
        public final static g_2 Token = new g_2(18, Integer.class, "token", false, "token");
        public final static g_2 WeiXin = new g_2(19, String.class, "weiXin", false, "wei_xin");
        public final static g_2 SearchFlag = new g_2(20, Integer.class, "searchFlag", false, "search_flag");
        /**
         * MsgPrivacy, TopicPrivacy and LastLogin, ordinals 21 to 23, are the three fields
         * ProfileDao binds and reads explicitly in its overrides.
         */
        public final static g_2 MsgPrivacy = new g_2(21, Integer.class, "msgPrivacy", false, "msg_privacy");
        public final static g_2 TopicPrivacy = new g_2(22, Integer.class, "topicPrivacy", false, "topic_privacy");
        /**
         * LastLogin maps to the last_login_dt column, while the entity accessors are named
         * getLastLoginTime and setLastLoginTime.
         */
        public final static g_2 LastLogin = new g_2(23, Long.class, "lastLogin", false, "last_login_dt");
    }
