/*
 * Holds the profile fields Gson reads from JSON, such as user_id, name, avatar, sex and birth,
 * with a getter and setter for each. The birth string is split on "-" into year, month and day
 * parts, and getAge builds on getBirthYear. A part that is missing or not a number gives -1
 * instead of an exception.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.util.StringUtils;

import java.util.Calendar;

public class UserProfile {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private int avatar;
    /**
     * Gson maps the sex key straight to a Gender, while UserInfo.fromMap reaches the same field
     * through Gender.fromGender.
     */
    @SerializedName("sex")
    private Gender gender;
    @SerializedName("birth")
    private String birth;
    @SerializedName("city")
    private String city;
    @SerializedName("company")
    private String company;
    @SerializedName("duty")
    private String duty;
    @SerializedName("geo")
    private String geo;
    @SerializedName("opsex")
    private int sexualPreference;
    @SerializedName("signature")
    private String signature;
    @SerializedName("level")
    private int level;
    @SerializedName("points")
    private int points;
    @SerializedName("next_points")
    private int nextPoints;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public int getSexualPreference() {
        return sexualPreference;
    }

    public void setSexualPreference(int sexualPreference) {
        this.sexualPreference = sexualPreference;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNextPoints() {
        return nextPoints;
    }

    public void setNextPoints(int nextPoints) {
        this.nextPoints = nextPoints;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "user_id=" + userId +
                ", name='" + name + '\'' +
                ", avatar=" + avatar +
                ", gender=" + gender +
                ", birthDay='" + birth + '\'' +
                ", city='" + city + '\'' +
                ", company='" + company + '\'' +
                ", duty='" + duty + '\'' +
                ", geo='" + geo + '\'' +
                ", sexualPreference=" + sexualPreference +
                ", signature='" + signature + '\'' +
                ", level=" + level +
                ", points=" + points +
                ", nextPoints=" + nextPoints +
                '}';
    }

    /**
     * Subtracts the birth year from the current calendar year, ignoring month and day. When the
     * year cannot be read, -1 is returned without any subtraction.
     */
    public int getAge() {
        int birthYear = getBirthYear();
        return birthYear < 0 ? -1 : Calendar.getInstance().get(Calendar.YEAR) - birthYear;
    }

    /**
     * An empty birth gives -1 before any splitting.
     */
    public int getBirthYear() {
        if (StringUtils.isEmpty(birth)) {
            return -1;
        }
        // Only the first part is read, so a bare year and a full year-month-day string give the
        // same result.
        String[] elements = birth.split("-");
        int year;
        try {
            // Integer.valueOf throws NumberFormatException for text that is not a number, and the
            // catch turns it into -1. A leading "-" leaves an empty first part, which fails the
            // same way.
            year = Integer.valueOf(elements[0]);
        } catch (Exception e) {
            year = -1;
        }
        return year;
    }

    /**
     * A null birth (none set) gives -1, as getBirthYear does. "1990-05-12" gives 5, and "1990"
     * gives -1.
     */
    public int getBirthMonth() {
        int month = -1;
        String[] elements = birth == null ? new String[0] : birth.split("-");
        if (elements.length >= 2) {
            try {
                month = Integer.valueOf(elements[1]);
            } catch (Exception ignored) {
            }
        }
        return month;
    }

    /**
     * Needs at least three parts. A null birth, a year-month string, or a trailing "-", whose
     * empty part String.split drops, all give -1, and so does a third part that is not a number.
     */
    public int getBirthDay() {
        int day = -1;
        String[] elements = birth == null ? new String[0] : birth.split("-");
        if (elements.length >= 3) {
            try {
                day = Integer.valueOf(elements[2]);
            } catch (Exception ignored) {
            }
        }
        return day;
    }
}
