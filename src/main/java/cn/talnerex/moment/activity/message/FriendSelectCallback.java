/*
 * Keeps the UserInfo given to create and, when onResult delivers an int result, hands both to the
 * fragment's updateFriendState, so the fragment knows which friend that result belongs to.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.activity.friend.ResultCallback;
import cn.talnerex.moment.model.UserInfo;

final class FriendSelectCallback implements ResultCallback {
  private final ChatSettingFragment fragment;
  private final UserInfo friend;

  private FriendSelectCallback(ChatSettingFragment fragment, UserInfo friend) {
    this.fragment = fragment;
    this.friend = friend;
  }

  public static ResultCallback create(ChatSettingFragment fragment, UserInfo friend) {
    return new FriendSelectCallback(fragment, friend);
  }

  @Override public void onResult(int result) {
    fragment.updateFriendState(friend, result);
  }
}
