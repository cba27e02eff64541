/*
 * Binds MainActivity's view pager. It finds the required view with id view_pager in source, casts
 * it into the target's mViewPager field and returns an unbinder made for the target. The
 * description strings name the field in lookup failures. createUnbinder is protected so subclasses
 * can supply their own unbinder.
 */
package cn.talnerex.moment.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        MainActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    protected MainActivityUnbinder<T> createUnbinder(T target) {
        return new MainActivityUnbinder<T>(target);
    }
}
