package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum AppState {
    @SerializedName("1") FOREGROUND,
    @SerializedName("2") BACKGROUND;

    /**
     * resolve AppState from App code
     * @param code the state code
     * @return AppState
     */
    public static AppState fromCode(int code) {
        // Any code other than 1, including 0 and negatives, resolves to BACKGROUND.
        switch (code) {
            case 1:
                return FOREGROUND;
            case 2:
                return BACKGROUND;
            default:
                return BACKGROUND;
        }
    }
}
