/*
 * Positive-button handler for the delete-friend confirmation dialog. It captures the friend id,
 * activity and callback when the dialog is built. On click it forwards them, with the dialog and
 * button index, to FriendRepository.confirmDeleteFriend, which sends the delete request.
 */
package cn.talnerex.moment.util;

import android.content.DialogInterface;

import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.ValueCallback;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final int friendId;
    private final BaseActivity activity;
    private final ValueCallback listener;

    private DeleteConfirmListener(int friendId,
                                  BaseActivity activity,
                                  ValueCallback listener) {
        this.friendId = friendId;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Factory used by showDeleteFriendDialog; the constructor is private, so instances are made
     * only through this method.
     */
    public static DialogInterface.OnClickListener create(int friendId,
                                                         BaseActivity activity,
                                                         ValueCallback listener) {
        return new DeleteConfirmListener(friendId, activity, listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FriendRepository.confirmDeleteFriend(friendId, activity, listener, dialog, which);
    }
}
