/*
 * Binds BlogDetailActivity's views by ID through ButterKnife's Finder, attaches the avatar and
 * chat click listeners, and returns a BlogDetailUnbinder that later undoes this. bind must run
 * after the layout is set, because findRequiredView throws on a missing ID; the description
 * strings appear only in that error. The unbinder is created first so the clickable views can be
 * recorded in it as they are found.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.Picture3DView;

public class BlogDetailActivity$$ViewBinder<T extends cn.talnerex.moment.activity.blog.BlogDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BlogDetailUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.actionbar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.actionbar, "field 'mBar'");
    view = finder.findRequiredView(source, R.id.bar_avatar, "field 'mAvatarView' and method 'onaClickAvatar'");
    target.mAvatarView = finder.castView(view, R.id.bar_avatar, "field 'mAvatarView'");
    // Kept so BlogDetailUnbinder can detach this listener; clearViews fails on null if either
    // click view was never recorded.
    unbinder.avatarClickView = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
    // Views without click handlers are looked up and cast in one step.
    target.mNameView = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'mNameView'"), R.id.bar_title, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.chat, "field 'mChatView' and method 'onChat'");
    target.mChatView = finder.castView(view, R.id.chat, "field 'mChatView'");
    unbinder.chatClickView = view;
    view.setOnClickListener(new ChatClickListener(this, target));
    target.mCountView = finder.castView(finder.findRequiredView(source, R.id.view_count, "field 'mCountView'"), R.id.view_count, "field 'mCountView'");
    target.mReplyView = finder.castView(finder.findRequiredView(source, R.id.reply_count, "field 'mReplyView'"), R.id.reply_count, "field 'mReplyView'");
    target.mDescriptionView = finder.castView(finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'"), R.id.description, "field 'mDescriptionView'");
    target.mPicture3DView = finder.castView(finder.findRequiredView(source, R.id.poi_360, "field 'mPicture3DView'"), R.id.poi_360, "field 'mPicture3DView'");
    target.mBackground = finder.castView(finder.findRequiredView(source, R.id.background, "field 'mBackground'"), R.id.background, "field 'mBackground'");
    target.mBottomBar = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'mBottomBar'"), R.id.bottom, "field 'mBottomBar'");

    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can return its own unbinder subclass.
   */
  protected BlogDetailUnbinder<T> createUnbinder(T target) {
    return new BlogDetailUnbinder<>(target);
  }
}
