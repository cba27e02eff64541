/*
 * Two genders, each with a numeric code that matches its serialized string and a string resource
 * for its label. fromGender maps 1 to MAN and every other value to WOMAN; for example,
 * fromGender(2) and fromGender(-1) both return WOMAN.
 */
package cn.talnerex.moment.enums;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import cn.talnerex.moment.R;

public enum Gender {
    @SerializedName("0")WOMAN(0, R.string.woman),
    @SerializedName("1")MAN(1, R.string.man);

    private final int gender;
    private final int resId;

    Gender(int gender, int resId) {
        this.gender = gender;
        this.resId = resId;
    }

    public int getGender() {
        return gender;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Resolves resId through the given context, so the label follows that context's locale.
     */
    public String getLabel(Context context) {
        return context.getString(resId);
    }

    public static Gender fromGender(int gender) {
        return gender == 1 ? MAN : WOMAN;
    }
}
