/*
 * Binds a MessageFragment's swipe layout and recycler view from the inflated source by id, and
 * returns an unbinder for them. bind first creates the unbinder through createUnbinder, which
 * subclasses may override. It then looks up each view with findRequiredView and casts it into the
 * target field.
 */
package cn.talnerex.moment.view.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.SwipeLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that findRequiredView raises when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }
}
