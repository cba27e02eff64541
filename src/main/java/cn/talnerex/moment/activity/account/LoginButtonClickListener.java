/*
 * Click listener that calls LoginActivity.login. DebouncingOnClickListener drops rapid repeat
 * clicks before doClick runs, and the clicked view itself is ignored.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;
  LoginButtonClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity){ 
    this.binder = binder;
    this.activity = activity;}
  @Override
  public void doClick(View p0) {
    activity.login();
  }
}
