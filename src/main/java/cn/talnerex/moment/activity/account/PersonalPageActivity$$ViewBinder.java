/*
 * Binds the personal page layout's views to the activity's fields and attaches a click listener to
 * six of them, returning the unbinder it creates first. Each lookup passes a description naming
 * the field and, where present, the handler method, so ButterKnife can report which binding failed
 * when a required view is absent. Every clickable view is also stored on one of the unbinder's
 * fields before its listener is set.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SimpleTextItem;

/**
 * The type bound keeps the binder usable for PersonalPageActivity and its subclasses, since it
 * writes the activity's package-visible fields directly.
 */
public class PersonalPageActivity$$ViewBinder<T extends PersonalPageActivity> implements ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, so each cast, unbinder assignment and
   * listener attach must come right after its own findRequiredView and before the next lookup
   * overwrites it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonalPageActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.page_name_view, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.page_name_view, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.page_avatar_view, "field 'mAvatarView' and method 'onAvatarClick'");
    target.mAvatarView = finder.castView(view, R.id.page_avatar_view, "field 'mAvatarView'");
    unbinder.backView = view;
    // Each listener gets this binder and the target; the lookup description names onAvatarClick as
    // the method this view's click serves.
    view.setOnClickListener(new PersonalPageAvatarClickListener(this, target));
    // The avatar container is both a field and a click target, separate from the avatar image
    // inside it, which has its own listener.
    view = finder.findRequiredView(source, R.id.avatar_container, "field 'mAvatarContainer' and method 'onAvatarContainerClick'");
    target.mAvatarContainer = finder.castView(view, R.id.avatar_container, "field 'mAvatarContainer'");
    unbinder.avatarView = view;
    view.setOnClickListener(new PersonalPageAvatarContainerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nick_name_view, "field 'mNickNameView' and method 'onNameItemClick'");
    target.mNickNameView = finder.castView(view, R.id.nick_name_view, "field 'mNickNameView'");
    unbinder.avatarContainerView = view;
    view.setOnClickListener(new PersonalPageNameClickListener(this, target));
    // The account row is looked up under the detail_view id and handled by onSetAccountClick.
    view = finder.findRequiredView(source, R.id.detail_view, "field 'mAccountView' and method 'onSetAccountClick'");
    target.mAccountView = finder.castView(view, R.id.detail_view, "field 'mAccountView'");
    unbinder.nameItemView = view;
    view.setOnClickListener(new PersonalPageSetAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gender_view, "field 'mGenderView' and method 'onGenderClick'");
    target.mGenderView = finder.castView(view, R.id.gender_view, "field 'mGenderView'");
    unbinder.accountItemView = view;
    view.setOnClickListener(new PersonalPageGenderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.page_birthday_view, "field 'mBirthdayView' and method 'showBirthdayDatePicker'");
    target.mBirthdayView = finder.castView(view, R.id.page_birthday_view, "field 'mBirthdayView'");
    unbinder.genderItemView = view;
    view.setOnClickListener(new PersonalPageBirthdayClickListener(this, target));
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own unbinder while reusing bind
   * unchanged.
   */
  protected PersonalPageActivityUnbinder<T> createUnbinder(T target) {
    return new PersonalPageActivityUnbinder<T>(target);
  }
}
