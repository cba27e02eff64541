/*
 * Extends Profile with a network type, an AppState, a settingState bit field, an Intimate record
 * and friend and blacklist flags, and fromMap fills these fields from a loose Map. fromMap takes
 * each known key out of the map it is given, casting numbers from Double and text from String. It
 * writes them into a supplied or new UserInfo, so a partial map updates only the keys it contains.
 * settingState is read and written through the bit masks 1 and 2. The setIntimate helpers create
 * the Intimate object on first use, so callers never need a null check before writing.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

import cn.talnerex.moment.enums.AppState;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.util.ConstellationUtils;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.TimeUtils;

import java.util.Map;

public class UserInfo extends Profile {
    @SerializedName("net_type")
    private NetworkType netType;
    @SerializedName("background")
    private AppState background;
    /**
     * A bit field read by Gson from relate_state. Bits 1 and 2 are tested and changed on their own
     * by the flag methods below, and any other bits are kept as they arrive.
     */
    @SerializedName("relate_state")
    private int settingState;
    /**
     * Assigned only by setSearchKey, including from fromMap with the name's pinyin initials, and
     * no getter exists in this class.
     */
    private String searchKey;
    @SerializedName("intimate")
    private Intimate intimate;
    /**
     * Stays 0 until setDateTime is called, and getDateTimeText treats 0 or less as no time.
     */
    private long dateTime;
    private boolean isFriend;
    private boolean isBlackUser;

    public Intimate getIntimate() {
        return intimate;
    }

    public void setIntimate(Intimate intimate) {
        this.intimate = intimate;
    }

    /**
     * Creates an empty Intimate on first use, so grade, relation and value can be set in any order
     * onto one shared object.
     */
    public void setIntimateGrade(int grade) {
        if (intimate == null) {
            intimate = new Intimate();
        }
        intimate.grade = grade;
    }

    /**
     * Returns 0 when no Intimate exists, which is the same as the int default of a parsed grade.
     */
    public int getIntimateGrade() {
        return intimate == null ? 0 : intimate.grade;
    }

    public void setIntimateRelation(String relation) {
        if (intimate == null) {
            intimate = new Intimate();
        }
        intimate.relation = relation;
    }

    /**
     * Gives null both when no Intimate exists and when one exists without a relation.
     */
    public String getIntimateRelation() {
        return intimate == null ? null : intimate.relation;
    }

    public void setIntimateValue(int value) {
        if (intimate == null) {
            intimate = new Intimate();
        }
        intimate.value = value;
    }

    public int getIntimateValue() {
        return intimate == null ? 0 : intimate.value;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public NetworkType getNetType() {
        return netType;
    }

    public void setNetType(NetworkType netType) {
        this.netType = netType;
    }

    public AppState getBackground() {
        return background;
    }

    public void setBackground(AppState background) {
        this.background = background;
    }

    public int getSettingState() {
        return settingState;
    }

    public void setSettingState(int settingState) {
        this.settingState = settingState;
    }

    /**
     * The last login time is passed through TimeUtils.normalizeTimestamp and then
     * TimeUtils.formatRelativeTime, and that result is turned into a String with toString.
     */
    public String getLastLoginTimeText() {
        return TimeUtils.formatRelativeTime(TimeUtils.normalizeTimestamp(getLastLoginTime())).toString();
    }

    public boolean isSettingFlagOne() {
        return hasSettingFlag(1);
    }

    public void setSettingFlagOne(boolean value) {
        setSettingFlag(1, value);
    }

    /**
     * Static, so a raw settingState, such as one from StateSettingInfo, can be tested without a
     * UserInfo. 3 & 2 is 2, so 3 gives true, while 1 & 2 is 0, so 1 gives false.
     */
    public static boolean isFlagTwo(int settingState) {
        return (settingState & 2) == 2;
    }

    public boolean isSettingFlagTwo() {
        return hasSettingFlag(2);
    }

    public void setSettingFlagTwo(boolean value) {
        setSettingFlag(2, value);
    }

    /**
     * Tests with > 0 rather than == flag. For the single-bit masks 1 and 2 both forms agree, since
     * the masked result is either 0 or the mask itself.
     */
    private boolean hasSettingFlag(int flag) {
        return (settingState & flag) > 0;
    }

    /**
     * Setting ORs the mask in and clearing ANDs with its complement, so other bits survive. With
     * settingState 3, clearing 1 gives 3 & ~1 = 2, and setting 1 on 2 gives back 3.
     */
    private void setSettingFlag(int flag, boolean value) {
        if (value) {
            settingState |= flag;
        } else {
            settingState &= ~flag;
        }
    }

    /**
     * Returns userInfo unchanged, possibly null, when map is null. Otherwise it fills userInfo, or
     * a new UserInfo when that is null, from the keys present. Each key is removed as it is read,
     * so the caller's map is changed and afterwards holds only keys this method does not handle. A
     * missing key or a null value leaves that field as it was.
     */
    public static UserInfo fromMap(Map<String, Object> map, UserInfo userInfo) {
        if (map == null) {
            return userInfo;
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        Object value = map.remove("avatar");
        if (value != null) {
            // Numbers are cast to Double, the type Gson uses for every JSON number when it parses
            // into a Map, and a value of any other type here throws ClassCastException. For
            // example, avatar 3.0 becomes 3, and 3.7 also becomes 3, because intValue truncates.
            userInfo.setAvatar(((Double) value).intValue());
        }
        value = map.remove("background");
        if (value != null) {
            userInfo.setBackground(AppState.fromCode(((Double) value).intValue()));
        }
        value = map.remove("birth");
        if (value != null) {
            userInfo.setBirth((String) value);
        }
        value = map.remove("city");
        if (value != null) {
            userInfo.setCity((String) value);
        }
        value = map.remove("company");
        if (value != null) {
            userInfo.setCompany((String) value);
        }
        value = map.remove("custom_account");
        if (value != null) {
            userInfo.setAccount((String) value);
        }
        value = map.remove("duty");
        if (value != null) {
            userInfo.setDuty((String) value);
        }
        value = map.remove("email");
        if (value != null) {
            userInfo.setEmail((String) value);
        }
        value = map.remove("geo");
        if (value != null) {
            userInfo.setGeo((String) value);
        }
        value = map.remove("last_login_dt");
        if (value != null) {
            // Read through doubleValue and a long cast rather than intValue, so times beyond the
            // int range are kept. A double holds whole numbers exactly up to 2^53.
            userInfo.setLastLoginTime((long) ((Double) value).doubleValue());
        }
        value = map.remove("level");
        if (value != null) {
            userInfo.setLevel(((Double) value).intValue());
        }
        value = map.remove("name");
        if (value != null) {
            userInfo.setName((String) value);
            // searchKey is rebuilt only when the map carries a name, so otherwise the previous
            // searchKey stays.
            userInfo.setSearchKey(PinyinUtils.getPinyinInitials((String) value));
        }
        value = map.remove("net_type");
        if (value != null) {
            userInfo.setNetType(NetworkType.fromCode(((Double) value).intValue()));
        }
        value = map.remove("next_points");
        if (value != null) {
            userInfo.setNextPoints(((Double) value).intValue());
        }
        value = map.remove("opsex");
        if (value != null) {
            userInfo.setSexualPreference(((Double) value).intValue());
        }
        value = map.remove("phonenum");
        if (value != null) {
            userInfo.setPhoneNumber((String) value);
        }
        value = map.remove("points");
        if (value != null) {
            userInfo.setPoints(((Double) value).intValue());
        }
        value = map.remove("qq");
        if (value != null) {
            userInfo.setQq((String) value);
        }
        value = map.remove("relate_state");
        if (value != null) {
            userInfo.setSettingState(((Double) value).intValue());
        }
        value = map.remove("sex");
        if (value != null) {
            // The sex number is converted through Gender.fromGender, because UserProfile stores a
            // Gender object rather than the raw int.
            userInfo.setGender(Gender.fromGender(((Double) value).intValue()));
        }
        value = map.remove("signature");
        if (value != null) {
            userInfo.setSignature((String) value);
        }
        value = map.remove("token");
        if (value != null) {
            userInfo.setToken(((Double) value).intValue());
        }
        value = map.remove("user_id");
        if (value != null) {
            // user_id is read before intimate, so the Intimate below takes the user id from this
            // same map when present, or the existing id when not.
            userInfo.setUserId(((Double) value).intValue());
        }
        value = map.remove("weixin");
        if (value != null) {
            userInfo.setWeChat((String) value);
        }

        value = map.remove("intimate");
        if (value != null) {
            // The cast expects a nested JSON object to arrive as a Map with String keys, as Gson
            // gives it, and its keys are taken out just like the outer map's.
            @SuppressWarnings("unchecked")
            Map<String, Object> intimateMap = (Map<String, Object>) value;
            // An existing Intimate is updated in place, so keys missing from the nested map keep
            // their earlier values. A fresh one is made only when none exists.
            Intimate intimate = userInfo.getIntimate();
            if (intimate == null) {
                intimate = new Intimate();
            }
            value = intimateMap.remove("grade");
            if (value != null) {
                intimate.grade = ((Double) value).intValue();
            }
            value = intimateMap.remove("relation");
            if (value != null) {
                intimate.relation = (String) value;
            }
            value = intimateMap.remove("value");
            if (value != null) {
                intimate.value = ((Double) value).intValue();
            }
            // userId is always overwritten from the outer user id, and any intimate_id in the
            // nested map is left unread.
            intimate.userId = userInfo.getUserId();
            userInfo.setIntimate(intimate);
        }

        return userInfo;
    }

    /**
     * Returns null unless TimeUtils.isValidDate accepts the birth string. Otherwise the month and
     * day from getBirthMonth and getBirthDay choose the name.
     */
    public String getConstellation() {
        if (!TimeUtils.isValidDate(getBirth())) {
            return null;
        }
        return ConstellationUtils.getConstellationName(getBirthMonth(), getBirthDay());
    }

    /**
     * Any dateTime of 0 or less, including the default, gives "" without calling
     * TimeUtils.formatElapsedTime.
     */
    public String getDateTimeText() {
        if (dateTime <= 0) {
            return "";
        } else {
            return TimeUtils.formatElapsedTime(dateTime);
        }
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Chains three levels: UserInfo's fields, then Profile's, which in turn appends UserProfile's.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "appState=" + background +
                ", netType=" + netType +
                ", intimate=" + intimate +
                ", settingState=" + settingState +
                ", searchKey='" + searchKey + '\'' +
                ", dateTime=" + dateTime +
                ", isFriend=" + isFriend +
                ", isBlackUser=" + isBlackUser +
                "}" + super.toString();
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isBlackUser() {
        return isBlackUser;
    }

    public void setBlackUser(boolean blackUser) {
        isBlackUser = blackUser;
    }
}
