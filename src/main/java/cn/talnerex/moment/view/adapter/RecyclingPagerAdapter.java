/*
 * Pager adapter that reuses page holders. A page removed by destroyItem goes into a queue, and
 * instantiateItem takes from that queue before asking the subclass to create a new one. The holder
 * itself is the page key, and isViewFromObject matches it by its pageView. Subclasses supply
 * createPage and bindPage and may clean up in onPageRecycled.
 */
package cn.talnerex.moment.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

@SuppressWarnings("unused")
public abstract class RecyclingPagerAdapter<VH extends PagerItemHolder>
        extends PagerAdapter {

    /**
     * Queue of detached pages with no size limit; poll and offer take the oldest page first.
     */
    private final LinkedList<VH> recycledPages = new LinkedList<>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        VH page;
        if (recycledPages.isEmpty()) {
            page = createPage(container);
        } else {
            page = recycledPages.poll();
        }
        // Position is set before bindPage, so bindPage can read it from the holder as well.
        page.position = position;
        bindPage(page, position);
        container.addView(page.pageView);

        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        VH page = ((VH) object);
        container.removeView(page.pageView);
        // -1 marks a pooled holder with no page bound to it.
        page.position = -1;
        onPageRecycled(page, position);
        recycledPages.offer(page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The instanceof check makes any other kind of key object simply fail to match.
        return object instanceof PagerItemHolder && ((PagerItemHolder) object).pageView == view;
    }


    /**
     * Runs after the view is removed and position is reset, and before the holder rejoins the
     * pool.
     */
    protected void onPageRecycled(VH holder, int position) {

    }

    protected abstract VH createPage(ViewGroup container);

    protected abstract void bindPage(VH holder, int position);

}
