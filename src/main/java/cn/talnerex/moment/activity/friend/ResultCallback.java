/*
 * Single-method callback taking an int result. FriendActionCallback is one implementation, and it
 * does not read the value.
 */
package cn.talnerex.moment.activity.friend;

public interface ResultCallback {
    void onResult(int result);
}
