/*
 * Maps a response to whatever the fragment's handleFriendResult returns, passing along the
 * UserInfo and the two int values captured by create in the same order; the argument of a is cast
 * to Response, so any other type throws ClassCastException.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UserInfo;

import f.c.f_2;

final class ResultMapper implements f_2 {
  private final ChatSettingFragment fragment;
  private final UserInfo info;
  private final int first;
  private final int second;

  private ResultMapper(ChatSettingFragment fragment, UserInfo info, int first, int second) {
    this.fragment = fragment;
    this.info = info;
    this.first = first;
    this.second = second;
  }

  public static f_2 create(ChatSettingFragment fragment, UserInfo info, int first, int second) {
    return new ResultMapper(fragment, info, first, second);
  }

  @Override public Object a(Object response) {
    return fragment.handleFriendResult(info, first, second, (Response)response);
  }
}
