/*
 * Passes a click on a picture page to PictureViewPagerAdapter.onItemClick together with that
 * page's IMMessage. Because the constructor is private, create makes a new listener for each
 * message.
 */
package cn.talnerex.moment.view.im;

import android.view.View;

import cn.talnerex.moment.core.message.IMMessage;

final class PictureItemClickListener implements View.OnClickListener {
    private final PictureViewPagerAdapter adapter;
    private final IMMessage item;
    private PictureItemClickListener(PictureViewPagerAdapter adapter, IMMessage item) {
        this.adapter = adapter;
        this.item = item;
    }
    public static View.OnClickListener create(PictureViewPagerAdapter adapter, IMMessage item) {
        return new PictureItemClickListener(adapter, item);
    }
    @Override
    public void onClick(View v) {
        this.adapter.onItemClick(item, v);
    }
}
