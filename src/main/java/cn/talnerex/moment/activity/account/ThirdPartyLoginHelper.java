/*
 * Third-party login contract: login and logout on an activity, results reported through the
 * listeners that are set, and release.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;

public interface ThirdPartyLoginHelper<T> {


    void login(Activity activity);

    void logout(Activity activity);

    void setAuthListener(AuthListener listener);

    void setJsonListener(JsonResultListener listener);

    void release();


}
