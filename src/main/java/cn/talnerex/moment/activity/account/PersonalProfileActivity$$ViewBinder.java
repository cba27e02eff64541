/*
 * Binds the profile setup layout's views to the activity's fields and routes its events to the
 * activity's handlers, returning the unbinder created first. The avatar image goes to
 * captureAvatar, edits to the name field go to onTextChanged through a text watcher, and the
 * birthday row, submit button and root layout all go to the one onClick method, which tells them
 * apart by view id. The gender group is bound as a field only, and the root layout only as a click
 * target with no field.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class PersonalProfileActivity$$ViewBinder<T extends PersonalProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each clickable or watched view is stored on an unbinder field before its listener is
    // attached.
    PersonalProfileActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'mAvatarView' and method 'captureAvatar'");
    target.mAvatarView = finder.castView(view, R.id.avatar_view, "field 'mAvatarView'");
    unbinder.avatarView = view;
    view.setOnClickListener(new PersonalProfileCaptureAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mNameView' and method 'onTextChanged'");
    target.mNameView = finder.castView(view, R.id.edit_name, "field 'mNameView'");
    unbinder.nameView = view;
    ((TextView) view).addTextChangedListener(new PersonalProfileNameTextWatcher(this, target, finder));
    view = finder.findRequiredView(source, R.id.birthday, "field 'mBirthdayView' and method 'onClick'");
    target.mBirthdayView = finder.castView(view, R.id.birthday, "field 'mBirthdayView'");
    unbinder.birthdayView = view;
    view.setOnClickListener(new PersonalProfileFirstClickListener(this, target));
    // No listener is set here; the activity attaches its own checked-change listener after
    // binding.
    view = finder.findRequiredView(source, R.id.gender_container, "field 'mGenderSelectView'");
    target.mGenderSelectView = finder.castView(view, R.id.gender_container, "field 'mGenderSelectView'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmitView' and method 'onClick'");
    target.mSubmitView = finder.castView(view, R.id.submit, "field 'mSubmitView'");
    unbinder.submitView = view;
    view.setOnClickListener(new PersonalProfileSecondClickListener(this, target));
    // The root layout has no field, so only its click reaches the activity, where it hides the
    // keyboard.
    view = finder.findRequiredView(source, R.id.root_layout, "method 'onClick'");
    unbinder.genderView = view;
    view.setOnClickListener(new PersonalProfileThirdClickListener(this, target));
    return unbinder;
  }

  protected PersonalProfileActivityUnbinder<T> createUnbinder(T target) {
    return new PersonalProfileActivityUnbinder<T>(target);
  }
}
