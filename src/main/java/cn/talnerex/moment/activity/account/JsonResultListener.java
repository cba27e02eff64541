/*
 * Receives a JSON object on success, or a failure signal with no data.
 */
package cn.talnerex.moment.activity.account;

import org.json.JSONObject;

public interface JsonResultListener {

    void onSucceeded(JSONObject result);

    void onFailed();


}
