/*
 * Carries three feed totals that Gson reads from the total_* keys of the "stat" block in
 * PersonalDynamicList; the reply and topic totals have getters, and toString prints all three.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class DynamicState {
    @SerializedName("total_read_num")
    private int totalReadNum;
    @SerializedName("total_reply_num")
    private int totalReplyNum;
    @SerializedName("total_topic_num")
    private int totalTopicNum;

    public int getTotalReplyNum() {
        return totalReplyNum;
    }

    public int getTotalTopicNum() {
        return totalTopicNum;
    }

    @Override
    public String toString() {
        return "DynamicState{" +
                "totalReadNum=" + totalReadNum +
                ", totalReplyNum=" + totalReplyNum +
                ", totalTopicNum=" + totalTopicNum +
                '}';
    }
}
