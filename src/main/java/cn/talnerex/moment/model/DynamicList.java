/*
 * Gson target for one page of feed entries plus a paging flag; isEndFlag checks such a flag for
 * the form in which every part is "-1".
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicList {
    @SerializedName("flag")
    private String flag;
    @SerializedName("list")
    List<DynamicInfo> dynamicInfos;

    public String getFlag() {
        return flag;
    }

    public List<DynamicInfo> getDynamicInfos() {
        return dynamicInfos;
    }

    // 以"_"分隔的每一段都为"-1"时返回true
    public static boolean isEndFlag(String flag) {
        boolean result = false;
        if (!StringUtils.isEmpty(flag)) {
            // split drops trailing empty parts, so "-1_" is true, while "_-1" yields an empty
            // first part and is false; a null or empty flag skips this block and stays false.
            String[] parts = flag.split("_");
            for (String part : parts) {
                if (!"-1".equals(part)) return result;
            }

            result = true;
        }

        return result;
    }

    @Override
    public String toString() {
        return "DynamicList{" +
                "flag=" + flag +
                ", dynamicInfos=" + dynamicInfos +
                '}';
    }
}
