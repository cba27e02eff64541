/*
 * Returns 2 for the placeholder entry and 1 for posts by asking fragment.adapter for the view
 * type. The adapter must be set before this is queried.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.cq;

class GridSpanSizeLookup extends cq {
    final BlogFragment fragment;
    GridSpanSizeLookup(BlogFragment fragment) {
        this.fragment = fragment;
    }
    // the placeholder footer spans both columns
    @Override
    public int a(int position) {
        return fragment.adapter.b(position) == 1 ? 2 : 1;
    }
}
