/*
 * Adds the "stat" totals to DynamicList, so one Gson parse gives the flag, the list and a
 * DynamicState; toString prints the state first, then the parent's text.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class PersonalDynamicList extends DynamicList {
    @SerializedName("stat")
    private DynamicState state;

    public DynamicState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "PersonalDynamicList{" +
                "state=" + state +
                '}' + super.toString();
    }
}
