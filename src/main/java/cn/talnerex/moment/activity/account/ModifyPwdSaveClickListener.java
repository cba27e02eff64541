package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that calls ModifyPwdActivity.onSaveClick. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick, and the binder is kept alongside the activity.
 */
class ModifyPwdSaveClickListener extends DebouncingOnClickListener {
  final ModifyPwdActivity$$ViewBinder binder;
  final ModifyPwdActivity activity;
  ModifyPwdSaveClickListener(ModifyPwdActivity$$ViewBinder binder, ModifyPwdActivity activity){ 
    this.binder = binder;
    this.activity = activity;}
  @Override
  public void doClick(View p0) {
    activity.onSaveClick();
  }
}
