/*
 * Positive-button handler for the remark dialog. It holds the friend id, the dialog's EditText,
 * the activity and the callback. On click it forwards them to
 * FriendRepository.confirmRemarkChange, which reads the text at that moment, so the remark is
 * taken when the button is pressed rather than when the dialog was built.
 */
package cn.talnerex.moment.util;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.ResultCallback;

final class RemarkConfirmListener implements DialogInterface.OnClickListener {

    private final int friendId;
    /**
     * The EditText shown in the dialog; its text is read only on click.
     */
    private final EditText input;
    private final BaseActivity activity;
    private final ResultCallback callback;

    private RemarkConfirmListener(int friendId, EditText input, BaseActivity activity, ResultCallback callback) {
        this.friendId = friendId;
        this.input = input;
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(int friendId, EditText input,
                                                         BaseActivity activity, ResultCallback callback) {
        return new RemarkConfirmListener(friendId, input, activity, callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FriendRepository.confirmRemarkChange(friendId, input, activity, callback, dialog, which);
    }
}
