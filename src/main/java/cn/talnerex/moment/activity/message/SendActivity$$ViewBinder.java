package cn.talnerex.moment.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SearchView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SendActivity$$ViewBinder<T extends SendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SendActivityUnbinder<T> unbinder = createUnbinder(target);
        // Each view is looked up as required, so a missing view makes binding fail instead of
        // leaving the field null.
        View view = (View) finder.findRequiredView(source, 2131624050, "field 'mTitleBar'");
        target.mTitleBar = (ActionableTitleBar) finder.castView(view, 2131624050, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, 2131624166, "field 'mSearchView'");
        target.mSearchView = (SearchView) finder.castView(view, 2131624166, "field 'mSearchView'");
        view = (View) finder.findRequiredView(source, 2131624095, "field 'mListView'");
        target.mListView = (StickyListHeadersListView) finder.castView(view, 2131624095, "field 'mListView'");
        view = (View) finder.findRequiredView(source, 2131624097, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, 2131624097, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, 2131624058, "field 'mBtnNext' and method 'onNext'");
        target.mBtnNext = (ImageButton) finder.castView(view, 2131624058, "field 'mBtnNext'");
        // The next button is kept on the unbinder so that its click listener can be detached when
        // unbinding.
        unbinder.nextButton = view;
        view.setOnClickListener(new SendNextClickListener(this, target));
        return unbinder;
    }

    protected SendActivityUnbinder<T> createUnbinder(T target) {
        return new SendActivityUnbinder<>(target);
    }
}
