/*
 * Base holder for a pager page view. position is the page it is bound to, or -1 while it sits
 * unused in RecyclingPagerAdapter's pool.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

public class PagerItemHolder {

    protected final View pageView;

    int position = -1;

    protected PagerItemHolder(View pageView) {
        this.pageView = pageView;
    }

}
