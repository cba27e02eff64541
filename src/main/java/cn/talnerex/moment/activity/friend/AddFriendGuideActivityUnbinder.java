/*
 * Releases the one binding of an AddFriendGuideActivity. unbind takes the click listener off
 * confirmButton and drops the target, so a second call throws IllegalStateException. confirmButton
 * must be set before unbind runs.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

public class AddFriendGuideActivityUnbinder<T extends AddFriendGuideActivity> implements Unbinder {
    View confirmButton;
    private T target;

    protected AddFriendGuideActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearFields(this.target);
        this.target = null;
    }

    protected void clearFields(T target) {
        confirmButton.setOnClickListener(null);
    }
}
