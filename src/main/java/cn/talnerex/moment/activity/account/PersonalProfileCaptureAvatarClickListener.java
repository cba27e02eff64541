/*
 * Debounced click handler that starts avatar capture through
 * PersonalProfileActivity.captureAvatar. The clicked view is not used, and taps repeated within
 * the debounce window are dropped.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalProfileCaptureAvatarClickListener extends DebouncingOnClickListener {
  final PersonalProfileActivity$$ViewBinder binder;
  final PersonalProfileActivity activity;

  PersonalProfileCaptureAvatarClickListener(PersonalProfileActivity$$ViewBinder binder, PersonalProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.captureAvatar();
  }
}
