/*
 * Relays edits of the name field to PersonalProfileActivity.onTextChanged. Only onTextChanged does
 * any work; the before and after callbacks are empty.
 */
package cn.talnerex.moment.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Finder;

class PersonalProfileNameTextWatcher implements TextWatcher {
  final PersonalProfileActivity$$ViewBinder binder;
  final PersonalProfileActivity activity;
  final Finder finder;

  PersonalProfileNameTextWatcher(PersonalProfileActivity$$ViewBinder binder, PersonalProfileActivity activity, Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Finder.castParam converts the CharSequence to Editable. It is given the method name and
    // parameter index, so that a failed cast can report which listener argument was wrong.
    activity.onTextChanged(finder.<Editable>castParam(text, "onTextChanged", 0, "onTextChanged", 0));
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}
