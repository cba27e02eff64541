/*
 * Binds a PictureViewFragment's mViewPager from the inflated source by R.id.view_pager and returns
 * the unbinder from createUnbinder, which subclasses may override. The unbinder is created before
 * the lookup. findRequiredView reports field mViewPager if the id is missing.
 */
package cn.talnerex.moment.view.im;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class PictureViewFragment$$ViewBinder<T extends PictureViewFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PictureViewFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected PictureViewFragmentUnbinder<T> createUnbinder(T target) {
    return new PictureViewFragmentUnbinder<>(target);
  }
}
