/*
 * Binds TestActivity's title bar and floating action button into its fields, keeps the button in
 * the unbinder as well, and attaches a TestActivityClickListener to it. Both views are required.
 * The returned unbinder later clears both fields and the button's listener.
 */
package cn.talnerex.moment.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        TestActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
        target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
        unbinder.fabView = view;
        view.setOnClickListener(new TestActivityClickListener(this, target));
        return unbinder;
    }

    protected TestActivityUnbinder<T> createUnbinder(T target) {
        return new TestActivityUnbinder<T>(target);
    }
}
