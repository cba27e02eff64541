/*
 * Wires a ChatSettingFragment to its inflated layout. bind looks up each required view in source,
 * casts it to the type of the target's field and assigns it, then attaches click listeners to the
 * report item and the clear-log item. The unbinder is created first through createUnbinder,
 * records both clicked views, and is what bind returns. Every lookup carries a description naming
 * the field or method, which is used when a required view is absent or of the wrong type.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class ChatSettingFragment$$ViewBinder<T extends ChatSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any field is set so the click views can be recorded on it as they are found.
    ChatSettingUnbinder<T> unbinder = createUnbinder(target);
    // A failing lookup stops bind at that point and leaves every later field unset, so the layout
    // must contain all these ids.
    target.mTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mAvatarView = finder.castView(finder.<View>findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
    target.mNameView = finder.castView(finder.<View>findRequiredView(source, R.id.name, "field 'mNameView'"), R.id.name, "field 'mNameView'");
    target.mGenderView = finder.castView(finder.<View>findRequiredView(source, R.id.gender, "field 'mGenderView'"), R.id.gender, "field 'mGenderView'");
    target.mStarView = finder.castView(finder.<View>findRequiredView(source, R.id.star, "field 'mStarView'"), R.id.star, "field 'mStarView'");
    target.mLevelView = finder.castView(finder.<View>findRequiredView(source, R.id.level, "field 'mLevelView'"), R.id.level, "field 'mLevelView'");
    target.mInfoContainer = finder.castView(finder.<View>findRequiredView(source, R.id.info_container, "field 'mInfoContainer'"), R.id.info_container, "field 'mInfoContainer'");
    target.mIntimacyView = finder.castView(finder.<View>findRequiredView(source, R.id.intimacy, "field 'mIntimacyView'"), R.id.intimacy, "field 'mIntimacyView'");
    target.mProgressBar = finder.castView(finder.<View>findRequiredView(source, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'");
    target.mDateView = finder.castView(finder.<View>findRequiredView(source, R.id.date_time, "field 'mDateView'"), R.id.date_time, "field 'mDateView'");
    target.mOnlineView = finder.castView(finder.<View>findRequiredView(source, R.id.online, "field 'mOnlineView'"), R.id.online, "field 'mOnlineView'");
    target.mStickView = finder.castView(finder.<View>findRequiredView(source, R.id.cb_stick, "field 'mStickView'"), R.id.cb_stick, "field 'mStickView'");
    target.mNoInterruptView = finder.castView(finder.<View>findRequiredView(source, R.id.cb_no_interruption, "field 'mNoInterruptView'"), R.id.cb_no_interruption, "field 'mNoInterruptView'");
    target.mRemarkView = finder.castView(finder.<View>findRequiredView(source, R.id.remark_name, "field 'mRemarkView'"), R.id.remark_name, "field 'mRemarkView'");
    target.mAddFriendView = finder.castView(finder.<View>findRequiredView(source, R.id.action_add_friend, "field 'mAddFriendView'"), R.id.action_add_friend, "field 'mAddFriendView'");
    target.mAddBlackView = finder.castView(finder.<View>findRequiredView(source, R.id.action_add_black, "field 'mAddBlackView'"), R.id.action_add_black, "field 'mAddBlackView'");
    // The report view is both a field and a click target, so it is found once and the same
    // instance is cast, stored and given OnReportClickListener.
    View view = finder.<View>findRequiredView(source, R.id.report, "field 'mReportView' and method 'onReportClick'");
    target.mReportView = finder.castView(view, R.id.report, "field 'mReportView'");
    unbinder.clickView = view;
    ((View) view).setOnClickListener(new OnReportClickListener(this, target));
    target.mAgeView = finder.castView(finder.<View>findRequiredView(source, R.id.tv_age, "field 'mAgeView'"), R.id.tv_age, "field 'mAgeView'");
    // The field is a plain View, so no cast step is needed.
    target.mDatingContainerView = finder.<View>findRequiredView(source, R.id.dating_container, "field 'mDatingContainerView'");
    // pure_chat_log has no field; it is looked up only to attach the clear listener, reusing the
    // local view variable.
    view = finder.<View>findRequiredView(source, R.id.pure_chat_log, "method 'doClear'");
    unbinder.secondClickView = view;
    ((View) view).setOnClickListener(new OnClearClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder; bind calls it once per bind, before any
   * view lookup.
   */
  protected ChatSettingUnbinder<T> createUnbinder(T target) {
    return new ChatSettingUnbinder<T>(target);
  }
}
