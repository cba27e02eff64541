/*
 * Handles URI-type scan results by decoding the barcode text with QrContentEncoder and opening
 * SearchFriendActivity with the decoded NewFriendInfo, then reports true.
 */
package cn.talnerex.moment.qrcode.result;

import android.app.Activity;

import cn.talnerex.moment.activity.friend.SearchFriendActivity;
import cn.talnerex.moment.model.NewFriendInfo;
import cn.talnerex.moment.qrcode.QrContentEncoder;

import com.a.c.b.b.ac;
import com.a.c.q;

public class FriendResultHandler extends ResultHandler {

    public FriendResultHandler(Activity activity, q rawResult, com.a.c.b.b.q result) {
        super(activity, rawResult, result);
    }

    @Override
    public boolean handle() {
        // The cast relies on the factory creating this handler only in the URI case, so the parsed
        // result must be an ac.
        ac acRes = (ac) getResult();
        String barCode = acRes.c();
        NewFriendInfo friendInto = QrContentEncoder.decode(barCode);
        SearchFriendActivity.startWithFriend(getActivity(), friendInto);

        return true;
    }


}
