/*
 * Passes its argument, cast to Throwable, to the fragment's onLoadError; any non-Throwable
 * argument fails the cast with ClassCastException.
 */
package cn.talnerex.moment.activity.message;

import f.c.b_2;

final class ErrorConsumer implements b_2 {
  private final ChatSettingFragment fragment;

  private ErrorConsumer(ChatSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(ChatSettingFragment fragment) {
    return new ErrorConsumer(fragment);
  }

  @Override public void a(Object error) {
    fragment.onLoadError((Throwable)error);
  }
}
