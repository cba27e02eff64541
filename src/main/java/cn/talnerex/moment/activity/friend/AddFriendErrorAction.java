/*
 * Error callback that casts the value it receives to Throwable and passes it to
 * AddFriendActivity.handleError. A value of any other type fails that cast with
 * ClassCastException.
 */
package cn.talnerex.moment.activity.friend;

final class AddFriendErrorAction implements f.c.b_2 {
    private final AddFriendActivity activity;

    private AddFriendErrorAction(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    public static f.c.b_2 create(AddFriendActivity addFriendActivity) {
        return new AddFriendErrorAction(addFriendActivity);
    }

    @Override
    public void a(Object value) {
        this.activity.handleError((Throwable) value);
    }
}
