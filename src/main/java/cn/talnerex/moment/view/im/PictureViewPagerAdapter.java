/*
 * Pages through IMMessage images for PictureViewFragment on top of RecyclingPagerAdapter.
 * createPage, bindPage and onPageRecycled delegate to the ParallaxImageViewHolder methods below.
 * Binding picks a remote or local source, loads a bitmap into a ParallaxImageTarget and sends
 * clicks to onItemClick, which passes the message to the host's addMessage. Recycling clears the
 * image and stops the parallax.
 */
package cn.talnerex.moment.view.im;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.view.adapter.PagerItemHolder;
import cn.talnerex.moment.view.adapter.RecyclingPagerAdapter;

import java.util.List;

final class PictureViewPagerAdapter extends RecyclingPagerAdapter {

    /**
     * The list is stored as given, so getCount follows any later change to it.
     */
    private List<IMMessage> items;
    final PictureViewFragment fragment;

    PictureViewPagerAdapter(PictureViewFragment fragment, List<IMMessage> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    protected PagerItemHolder createPage(ViewGroup container) {
        return createViewHolder(container);
    }

    @Override
    protected void bindPage(PagerItemHolder holder, int position) {
        // The cast holds because createPage only ever returns holders from createViewHolder.
        bindViewHolder((ParallaxImageViewHolder)holder, position);
    }

    @Override
    protected void onPageRecycled(PagerItemHolder holder, int position) {
        recycleViewHolder((ParallaxImageViewHolder)holder, position);
    }

    protected ParallaxImageViewHolder createViewHolder(ViewGroup container) {
        return ParallaxImageViewHolder.create(container);
    }

    // loads the remote file when it has an id, otherwise the local file
    protected void bindViewHolder(ParallaxImageViewHolder holder, int position) {
        IMMessage message = items.get(position);
        // Every message in items is treated as an image element.
        ImageElem imageElem = message.getElem().asImage();
        com.bumptech.glide.DrawableTypeRequest request = null;
        String fileId = imageElem.getFileId();
        if (!StringUtils.isEmpty(fileId)) {
            String url = AppComponent.getInstance().getSessionRepository().getFileUrl(fileId);
            request = com.bumptech.glide.h_2.a(fragment).load(url);
        } else if (imageElem.getFile() != null) {
            request = com.bumptech.glide.h_2.a(fragment).load(Uri.fromFile(imageElem.getFile()));
        }
        // With neither a file id nor a local file, the page stays empty: no load, no click
        // listener and no removeMessage call.
        if (request != null) {
            request.asBitmap().dontAnimate().into(new ParallaxImageTarget(this, holder.imageView));
            holder.imageView.setOnClickListener(PictureItemClickListener.create(this, message));
            // An unread message whose image load has started is passed to the host's
            // removeMessage, but only while the fragment is attached.
            if (!message.isRead() && fragment.listener != null) {
                fragment.listener.removeMessage(message);
            }
        }

    }

    void onItemClick(IMMessage message, View view) {
        // Does nothing once the fragment is detached, since listener is then null.
        if (fragment.listener != null) {
            fragment.listener.addMessage(message);
        }
    }

    protected void recycleViewHolder(ParallaxImageViewHolder holder, int position) {
        // Clearing the drawable before the page is reused keeps the old picture from showing on
        // another position.
        holder.imageView.setImageDrawable(null);
        holder.imageView.stopParallax();
    }
}
