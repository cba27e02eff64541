/*
 * Click listener that calls LoginActivity.onBackClick. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick runs, and the binder is kept alongside the activity.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBackClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;
  LoginBackClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity){ 
    this.binder = binder;
    this.activity = activity;}
  @Override
  public void doClick(View p0) {
    activity.onBackClick();
  }
}
