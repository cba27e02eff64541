/*
 * Click listener that calls PersonalActivity.onUserNameClick. DebouncingOnClickListener drops
 * rapid repeat clicks before doClick, and the binder is kept alongside the activity.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalUserNameClickListener extends DebouncingOnClickListener {
  final PersonalActivity$$ViewBinder binder;
  final PersonalActivity activity;
  PersonalUserNameClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity){ 
    this.binder = binder;
    this.activity = activity;}
  @Override
  public void doClick(View p0) {
    activity.onUserNameClick();
  }
}
