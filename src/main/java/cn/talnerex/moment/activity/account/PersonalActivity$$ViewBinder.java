/*
 * Fills a PersonalActivity's fields from the personal-center layout, finding each view by id and
 * casting it to its field's type. The five tappable views (message, setting, name, new friend, my
 * friend) are also stored on the unbinder. Each gets a listener that forwards to the matching
 * target method. The pull-down icon, avatar and friend list are bound as fields only. The unbinder
 * is created first and returned once every lookup has succeeded.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonalActivityUnbinder<T> unbinder = createUnbinder(target);

    // The same found view is cast for the field and used for the listener, so both refer to one
    // object. The local view is then reused for each later clickable view.
    View view = finder.findRequiredView(source, R.id.iv_msg, "field 'mMsgBtn' and method 'onMsgBtnClick'");
    target.mMsgBtn = finder.castView(view, R.id.iv_msg, "field 'mMsgBtn'");
    unbinder.msgButton = view;
    view.setOnClickListener(new PersonalMsgClickListener<T>(target));
    // Field only: no click handling is attached to the pull-down icon.
    target.mPullDownBtn = finder.castView(finder.findRequiredView(source, R.id.iv_pull_down, "field 'mPullDownBtn'"), R.id.iv_pull_down, "field 'mPullDownBtn'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mSettingBtn' and method 'onSettingClick'");
    target.mSettingBtn = finder.castView(view, R.id.iv_setting, "field 'mSettingBtn'");
    unbinder.settingButton = view;
    view.setOnClickListener(new PersonalSettingClickListener<T>(target));
    // The avatar is bound as a field with no click handling.
    target.mAvatarImageView = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarImageView'"), R.id.iv_avatar, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'mNameView' and method 'onUserNameClick'");
    target.mNameView = finder.castView(view, R.id.tv_personal_name, "field 'mNameView'");
    unbinder.nameView = view;
    view.setOnClickListener(new PersonalUserNameClickListener<T>(target));
    view = finder.findRequiredView(source, R.id.btn_new_friend, "field 'mNewFriendBtn' and method 'onNewFriendBtnClick'");
    target.mNewFriendBtn = finder.castView(view, R.id.btn_new_friend, "field 'mNewFriendBtn'");
    unbinder.newFriendButton = view;
    view.setOnClickListener(new PersonalNewFriendClickListener<T>(target));
    view = finder.findRequiredView(source, R.id.btn_my_friend, "field 'mMyFriendBtn' and method 'onMyFriendClick'");
    target.mMyFriendBtn = finder.castView(view, R.id.btn_my_friend, "field 'mMyFriendBtn'");
    unbinder.myFriendButton = view;
    view.setOnClickListener(new PersonalMyFriendClickListener<T>(target));
    // The friend list is cast to the field's RecyclerView type and gets no listener.
    target.mFriendListRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyc_friend_list, "field 'mFriendListRecyclerView'"), R.id.recyc_friend_list, "field 'mFriendListRecyclerView'");

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply a subclass of PersonalActivityUnbinder.
   */
  protected PersonalActivityUnbinder<T> createUnbinder(T target) {
    return new PersonalActivityUnbinder<T>(target);
  }

  /**
   * Each listener is static and keeps only the target. It calls one method per click and ignores
   * the clicked view.
   */
  private static class PersonalMsgClickListener<T extends PersonalActivity> implements View.OnClickListener {
    final T target;
    PersonalMsgClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onMsgBtnClick();

    }

  }
  private static class PersonalSettingClickListener<T extends PersonalActivity> implements View.OnClickListener {
    final T target;
    PersonalSettingClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onSettingClick();

    }

  }
  /**
   * Tapping the name view reaches onUserNameClick, which shows the rename dialog.
   */
  private static class PersonalUserNameClickListener<T extends PersonalActivity> implements View.OnClickListener {
    final T target;
    PersonalUserNameClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onUserNameClick();

    }

  }
  /**
   * Leads to onNewFriendBtnClick, which opens AddFriendActivity.
   */
  private static class PersonalNewFriendClickListener<T extends PersonalActivity> implements View.OnClickListener {
    final T target;
    PersonalNewFriendClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onNewFriendBtnClick();

    }

  }
  private static class PersonalMyFriendClickListener<T extends PersonalActivity> implements View.OnClickListener {
    final T target;
    PersonalMyFriendClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onMyFriendClick();

    }

  }
}
