/*
 * Adapts the result of a QQ user-info request to a JsonResultListener. A successful response is
 * passed on as a JSONObject, while error and cancel both become onFailed, so the receiver cannot
 * tell them apart. With no callback, all outcomes are dropped.
 */
package cn.talnerex.moment.activity.account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqBindListener implements IUiListener {
    final QqLogin owner;
    final JsonResultListener callback;

    QqBindListener(QqLogin owner, JsonResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        if(this.callback == null) {
            return;
        }

        this.callback.onSucceeded( (JSONObject)response);
    }

    @Override
    public void onError(UiError error) {
        if(this.callback == null) {
            return;
        }

        this.callback.onFailed();
    }

    @Override
    public void onCancel() {
        if(this.callback == null) {
            return;
        }

        this.callback.onFailed();
    }
}
