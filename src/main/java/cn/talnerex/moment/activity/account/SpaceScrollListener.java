/*
 * Scroll listener that, each time it is called with state 0, calls host.loadBlogs(false) when the
 * last position is completely visible and holds the load-more marker, then calls the adapter's
 * f(). The layout manager is cast to GridLayoutManager, and nothing loads once activity.cursor
 * reports its end.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;

import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;

import java.util.List;

class SpaceScrollListener extends em {
    final SpaceActivity host;

    SpaceScrollListener(SpaceActivity host) {
        this.host = host;
    }

    @Override
    public void a(RecyclerView recyclerView, int i) {
        super.a(recyclerView, i);
        if (i == 0) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (!DynamicList.isEndFlag(this.host.cursor)) {
                int lastPosition = layoutManager.getItemCount() - 1;
                // E.g. header, 6 items and marker give 8 positions, so position 7 must be
                // completely visible.
                if (lastCompletelyVisiblePosition == lastPosition) {
                    List<DynamicInfo> itemList = host.adapter.getItems();
                    // adapter positions are shifted by one for the header
                    int lastIndex = lastCompletelyVisiblePosition - 1;
                    if (itemList.get(lastIndex) == SpaceActivity.sectionHelper) {
                        host.loadBlogs(false);
                    }
                }
            }
            host.adapter.f();
        }
    }
}
