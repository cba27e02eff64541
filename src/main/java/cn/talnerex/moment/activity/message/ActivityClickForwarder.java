/*
 * Passes every click, with the clicked view, to the MessageActivity given to create by calling its
 * openChatSettings.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

final class ActivityClickForwarder implements View.OnClickListener {
  private final MessageActivity activity;

  private ActivityClickForwarder(MessageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MessageActivity activity) {
    return new ActivityClickForwarder(activity);
  }

  @Override public void onClick(View view) {
    activity.openChatSettings(view);
  }
}
