/*
 * Receives the QQ authorization outcome for a QqLogin. On success it stores openid, access token
 * and expiry on the owner, where setJsonListener later reads them, and then reports to the owner's
 * AuthListener. Errors and cancels are forwarded only when that listener is set.
 */
package cn.talnerex.moment.activity.account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener {
    final QqLogin owner;

    QqAuthListener(QqLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject data = (JSONObject)response;
        this.owner.openId = data.optString("openid");
        this.owner.accessToken = data.optString("access_token");
        this.owner.expiresIn = data.optString("expires_in");

        if(this.owner.callback != null) {
            // Expiry becomes absolute seconds: with the clock at 1,000,000 ms and expires_in
            // "3600", the listener gets 1000 + 3600 = 4600. expires_in must parse as a long, or
            // parseLong throws.
            this.owner.callback.onComplete(this.owner.openId, this.owner.accessToken, System.currentTimeMillis() / 1000 + (Long.parseLong(this.owner.expiresIn)));
        }
    }

    @Override
    public void onError(UiError error) {
        if(this.owner.callback == null) {
            return;
        }

        this.owner.callback.onError(error);
    }

    @Override
    public void onCancel() {
        if(this.owner.callback == null) {
            return;
        }

        this.owner.callback.onCancel();
    }
}
