/*
 * Wraps one AddFriendListActivity and passes each value given to a(Object), cast to a raw List, to
 * that activity's updateAdapter.
 */
package cn.talnerex.moment.activity.friend;

import java.util.List;

final class AddFriendListConsumer implements f.c.b_2 {
  private final AddFriendListActivity activity;

  private AddFriendListConsumer(AddFriendListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object o) {
    activity.updateAdapter((List) o);
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and it returns a new
   * wrapper on each call.
   */
  public static f.c.b_2 create(AddFriendListActivity activity) {
    return new AddFriendListConsumer(activity);
  }
}
