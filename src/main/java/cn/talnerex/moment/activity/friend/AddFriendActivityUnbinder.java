/*
 * Releases the view bindings of an AddFriendActivity. unbind removes the click listeners from the
 * three stored buttons, nulls the activity's view fields, and then forgets the target.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

public class AddFriendActivityUnbinder<T extends AddFriendActivity> implements Unbinder {
    View searchButton;
    View contactButton;
    View qrButton;
    private T target;

    protected AddFriendActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind throws here, because the first one set target to null. searchButton,
        // contactButton and qrButton must already be set, since clearFields calls them without a
        // null check.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearFields(this.target);
        this.target = null;
    }

    protected void clearFields(T target) {
        searchButton.setOnClickListener(null);
        target.mSearchView = null;
        target.mMaybeKnow = null;
        target.mWechatFriend = null;
        target.mQqFriend = null;
        target.mQRImageView = null;
        target.mTitleBar = null;
        contactButton.setOnClickListener(null);
        qrButton.setOnClickListener(null);
    }
}
