/*
 * Fills SpaceActivity's view fields from the given source. The recycler view and title bar are
 * looked up and cast to their field types. The chat view is also stored on the returned unbinder
 * and given a ChatViewClickListener for the target. findRequiredView gets each field's
 * description, which it uses in its error when the view is absent.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SpaceActivity$$ViewBinder<T extends SpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SpaceActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mChatView, "field 'mChatView' and method 'onChatViewClick'");
    target.mChatView = view;
    viewBinding.view = view;
    view.setOnClickListener(new ChatViewClickListener(this, target));
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'"), R.id.mTitleBar, "field 'mTitleBar'");
    return viewBinding;
  }

  /**
   * Hook for the unbinder that bind returns; a subclass can override it.
   */
  protected SpaceActivityUnbinder<T> createUnbinder(T target) {
    return new SpaceActivityUnbinder<T>(target);
  }

}
