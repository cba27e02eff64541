/*
 * Shows either plain text or a user's name in an ActionableTitleBar. When a user is bound, the
 * name is also stored in the activity's peerName, which is read through the held Reference.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.ViewTarget;
import cn.talnerex.moment.widget.ActionableTitleBar;

import java.lang.ref.Reference;

class MessageTitleBinder extends ViewTarget<ActionableTitleBar> {
    final MessageActivity activity;
    /**
     * Resolved on each bindUser call and may yield null; in that case the title still updates but
     * peerName is left untouched.
     */
    final Reference reference;
    MessageTitleBinder(MessageActivity activity, ActionableTitleBar target, Reference ref) {
        super(target);
        this.activity = activity;
        this.reference = ref;
    }

    @Override
    public void bindText(ActionableTitleBar view, CharSequence text) {
        view.setTitle(text);
    }

    @Override
    public void bindUser(ActionableTitleBar view, UserInfo user) {
        view.setTitle(user.getName());
        MessageActivity activity = ((MessageActivity) reference.get());
        if (activity != null) {
            activity.peerName = user.getName();
        }
    }
}
