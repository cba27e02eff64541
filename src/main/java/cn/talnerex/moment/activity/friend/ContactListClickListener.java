/*
 * Click listener tied to one ContactListActivity. It hands the clicked view to openAddFriend, and
 * the private constructor leaves create as the only way to build one.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

final class ContactListClickListener implements View.OnClickListener {
  private final ContactListActivity activity;

  private ContactListClickListener(ContactListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openAddFriend(view);
  }

  /**
   * Returns a new listener on each call. Nothing is cached per activity.
   */
  public static View.OnClickListener create(ContactListActivity activity) {
    return new ContactListClickListener(activity);
  }
}
