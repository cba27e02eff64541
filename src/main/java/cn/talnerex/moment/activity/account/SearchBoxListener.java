/*
 * Connects a search box to GlobalSearchActivity. A change to empty content shows the tip view and
 * sets the adapter's items to null. Any other content hides the tip and calls search with the
 * text. Submitting does nothing and returns false.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import java.util.List;

import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.widget.TextSubmitListener;

class SearchBoxListener implements TextSubmitListener {

    final GlobalSearchActivity activity;

    SearchBoxListener(GlobalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSubmit(String content) {
        return false;
    }

    @Override
    public void onTextChange(String content) {
        if (StringUtils.isEmpty(content)) {
            activity.mTipView.setVisibility(View.VISIBLE);
            activity.adapter.setItems((List) null);
        } else {
            activity.mTipView.setVisibility(View.GONE);
            activity.search(content);
        }
    }

}
