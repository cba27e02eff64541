/*
 * Holds grade, relation, value and a userId read from intimate_id, all parsed by Gson.
 * UserInfo.fromMap and UserInfo's setIntimateGrade, setIntimateRelation and setIntimateValue also
 * write these public fields directly.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class Intimate {
    @SerializedName("grade")
    public int grade;
    @SerializedName("relation")
    public String relation;
    @SerializedName("value")
    public int value;
    @SerializedName("intimate_id")
    public int userId;

    @Override
    public String toString() {
        return "Intimate{" +
                "grade=" + grade +
                ", relation='" + relation + '\'' +
                ", value=" + value +
                ", userId=" + userId +
                '}';
    }
}
