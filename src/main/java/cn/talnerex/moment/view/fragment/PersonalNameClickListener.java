/*
 * Click handler that calls PersonalSpaceFragment.onNameClick; the ButterKnife debouncing base
 * drops clicks arriving before its posted re-enable runs.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalNameClickListener extends DebouncingOnClickListener {
  final PersonalSpaceFragment$$ViewBinder binder;
  final PersonalSpaceFragment fragment;

  PersonalNameClickListener(PersonalSpaceFragment$$ViewBinder binder,
      PersonalSpaceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onNameClick();
  }
}
