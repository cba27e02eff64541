/*
 * A FriendNotification with one extra flag, nameLoaded. Once RemarkNameCallback sets it to true,
 * NewFriendAdapter no longer fetches the user's name.
 */
package cn.talnerex.moment.activity.friend;

import cn.talnerex.moment.model.FriendNotification;

public class FriendRequestItem extends FriendNotification {

    private boolean nameLoaded;

    public boolean getNameLoaded() {
        return nameLoaded;
    }

    public void setNameLoaded(boolean nameLoaded) {
        this.nameLoaded = nameLoaded;
    }
}
