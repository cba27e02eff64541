/*
 * Wires AddFriendActivity's layout to its fields and click handlers through ButterKnife. Each view
 * is looked up as required, so a missing id fails with the given description, and fields are then
 * cast to their declared types. The search, contact and QR views each get a listener holding this
 * binder and the target. Each of those three views is also stored on the unbinder that bind
 * returns.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.IconButton;
import cn.talnerex.moment.widget.SimpleTextItem;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AddFriendActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The search view is both a field and a click target, so this one lookup feeds the cast, the
    // unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    viewBinding.searchButton = view;
    view.setOnClickListener(new AddFriendSearchClickListener(this, target));
    target.mMaybeKnow = finder.castView(finder.findRequiredView(source, R.id.maybe_know_friend, "field 'mMaybeKnow'"), R.id.maybe_know_friend, "field 'mMaybeKnow'");
    target.mWechatFriend = finder.castView(finder.findRequiredView(source, R.id.wechat_friend, "field 'mWechatFriend'"), R.id.wechat_friend, "field 'mWechatFriend'");
    target.mQqFriend = finder.castView(finder.findRequiredView(source, R.id.qq_friend, "field 'mQqFriend'"), R.id.qq_friend, "field 'mQqFriend'");
    target.mQRImageView = finder.castView(finder.findRequiredView(source, R.id.friend_qr_view, "field 'mQRImageView'"), R.id.friend_qr_view, "field 'mQRImageView'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // The contact and QR rows have no fields on the activity. They are looked up only to attach
    // their listeners and fill their unbinder slots.
    view = finder.findRequiredView(source, R.id.contact_friend, "method 'onContactClick'");
    viewBinding.contactButton = view;
    view.setOnClickListener(new AddFriendContactClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qr_friend, "method 'onQRFriendClick'");
    viewBinding.qrButton = view;
    view.setOnClickListener(new AddFriendQrClickListener(this, target));
    return viewBinding;
  }

  /**
   * Protected and non-final, so a subclass of this binder can supply its own unbinder.
   */
  protected AddFriendActivityUnbinder<T> createUnbinder(T target) {
    return new AddFriendActivityUnbinder(target);
  }
}
