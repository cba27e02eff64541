/*
 * Click listener that calls LoginActivity.onClearPassword. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick, and the clicked view is ignored.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClearPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;
  LoginClearPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity){ 
    this.binder = binder;
    this.activity = activity;}
  @Override
  public void doClick(View p0) {
    activity.onClearPassword();
  }
}
