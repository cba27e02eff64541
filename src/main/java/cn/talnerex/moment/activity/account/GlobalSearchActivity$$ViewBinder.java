/*
 * Binds GlobalSearchActivity's search view, cancel button, sticky-header list and tip view, and
 * attaches the cancel click handler (onClick). Each view is required, so a layout missing any of
 * these ids fails during bind.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class GlobalSearchActivity$$ViewBinder<T extends GlobalSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GlobalSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    // The unbinder's field named searchView holds the cancel view, not mSearchView; only the
    // cancel view is clickable here.
    unbinder.searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
    target.mTipView = finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'mTipView'"), R.id.tip_view, "field 'mTipView'");
    return unbinder;
  }

  protected GlobalSearchUnbinder<T> createUnbinder(T target) {
    return new GlobalSearchUnbinder<T>(target);
  }
}
