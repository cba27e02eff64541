/*
 * Shared single instance whose a method casts its argument to Boolean and hands it to
 * ChatSettingFragment.showFriendToast; a non-Boolean argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.message;

import f.c.b_2;

final class BooleanResultConsumer implements b_2 {
  private static final BooleanResultConsumer INSTANCE = new BooleanResultConsumer();

  private BooleanResultConsumer() {
  }

  public static b_2 instance() {
    return INSTANCE;
  }

  @Override public void a(Object result) {
    ChatSettingFragment.showFriendToast((Boolean)result);
  }
}
