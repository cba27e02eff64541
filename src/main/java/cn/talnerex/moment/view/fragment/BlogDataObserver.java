/*
 * Shows the fragment's empty view when fragment.adapter.a() returns 0 and hides it otherwise,
 * rechecked on every call to this observer's a().
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.eb;
import android.view.View;

class BlogDataObserver extends eb {
    final BlogFragment fragment;

    @Override
    public void a() {
        super.a();
        if (fragment.adapter.a() == 0) {
            fragment.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.mEmptyView.setVisibility(View.GONE);
        }
    }

    BlogDataObserver(BlogFragment fragment) {
        this.fragment = fragment;
    }
}
