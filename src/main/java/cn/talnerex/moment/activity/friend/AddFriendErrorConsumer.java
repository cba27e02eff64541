/*
 * Stateless shared instance that casts whatever it receives to Throwable and hands it to the
 * static AddFriendListActivity.handleError.
 */
package cn.talnerex.moment.activity.friend;

final class AddFriendErrorConsumer implements f.c.b_2 {
  private static final AddFriendErrorConsumer INSTANCE =
      new AddFriendErrorConsumer();

  private AddFriendErrorConsumer() {
  }

  @Override
  public void a(Object o) {
    // An argument that is not a Throwable makes this cast throw ClassCastException.
    AddFriendListActivity.handleError((Throwable) o);
  }

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }
}
