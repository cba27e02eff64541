/*
 * Holds a country's id, dialling code, name, rule expression, phone length and search key. The
 * constructor runs reset, so the four String fields it clears start as empty strings instead of
 * null, and phoneLength starts at 0.
 */
package cn.talnerex.moment.model;

public class CountryRules {

    /**
     * Package-private with a setter but no getter here, so only code in this package can read it.
     */
    int phoneLength;
    String countryId;
    public String countryCode;
    String countryName;
    public String ruleExpress;
    /**
     * reset never touches searchKey, so it is null on a new object and keeps its value across
     * reset calls.
     */
    public String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    public CountryRules() {
        reset();
    }

    /**
     * Lets one object be cleared and refilled. A caller reusing it must also set searchKey if that
     * value should change.
     */
    public void reset() {
        countryId = "";
        countryCode = "";
        countryName = "";
        ruleExpress = "";
        phoneLength = 0;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setRuleExpress(String ruleExpress) {
        this.ruleExpress = ruleExpress;
    }


    @Override
    public String toString() {
        return "CountryRules{" +
                "countryId='" + countryId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", ruleExpress='" + ruleExpress + '\'' +
                ", phoneLength=" + phoneLength +
                ", searchKey='" + searchKey + '\'' +
                '}';
    }
}
