/*
 * Binds the views of a SendActivity layout into its fields and returns an unbinder for releasing
 * them later. Each view is looked up by id with findRequiredView and then cast to its field type
 * with castView. The description strings name the field, and for the submit button also the click
 * method, for those calls' error messages. The submit view is the only one that also gets a click
 * listener.
 */
package cn.talnerex.moment.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SearchView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SendActivity$$ViewBinder<T extends SendActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so it can receive the submit view once that view is found.
        SendActivityUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (ActionableTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.send_search_view, "field 'mSearchView'");
        target.mSearchView = (SearchView) finder.castView(view, R.id.send_search_view, "field 'mSearchView'");
        view = (View) finder.findRequiredView(source, R.id.privacy_list_view, "field 'mListView'");
        target.mListView = (StickyListHeadersListView) finder.castView(view, R.id.privacy_list_view, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.submit_view, "field 'mBtnNext' and method 'onNext'");
        target.mBtnNext = (ImageButton) finder.castView(view, R.id.submit_view, "field 'mBtnNext'");
        // The raw submit view is handed to the unbinder; the next line attaches
        // SendNextClickListener to this same view.
        unbinder.nextButton = view;
        view.setOnClickListener(new SendNextClickListener(this, target));
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass can return its own unbinder type.
     */
    protected SendActivityUnbinder<T> createUnbinder(T target) {
        return new SendActivityUnbinder<>(target);
    }
}
