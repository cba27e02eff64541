/*
 * Backs the blog grid with a list of DynamicInfo posts, which may end in the shared
 * BlogFragment.placeholderPost entry whenever more pages may follow. replaceItems and appendItems
 * rebuild or extend that list and then call f(), and removeItem drops one post by article id.
 * b(int) maps the placeholder to view type 1 and posts to 0, and b(ViewGroup, int) builds a footer
 * holder or a post holder wired to BlogItemClickListener. a(ey, int) fills post holders and starts
 * the MJpeg load only while the list is idle and the fragment resumed. GridSpanSizeLookup reads
 * b(int) through fragment.adapter.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.blog.BlogDetailActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.core.load.ScaledBlurTransformation;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BlogListAdapter extends dz<ey> {

    final BlogFragment fragment;
    /**
     * getItems returns this live list rather than a copy. The placeholder is matched by identity,
     * so only the BlogFragment.placeholderPost instance itself counts as the footer entry.
     */
    final List<DynamicInfo> items = new ArrayList<>();

    BlogListAdapter(BlogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears first, so a null list leaves either an empty list or only the placeholder. For
     * example, 10 posts with a non-end flag give 11 entries, the last being the placeholder.
     */
    public void replaceItems(List<DynamicInfo> items, String flag) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (!DynamicList.isEndFlag(flag)) {
            this.items.add(BlogFragment.placeholderPost);
        }
        f();
    }

    public List<DynamicInfo> getItems() {
        return items;
    }

    /**
     * Null or empty ids are ignored. Only the first post whose article id matches is removed, and
     * f() runs only when a removal happened. Iterator.remove lets the list shrink during the loop.
     */
    public void removeItem(String articleId) {
        if (!StringUtils.isEmpty(articleId)) {
            Iterator<DynamicInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (articleId.equals(iterator.next().getArticleId())) {
                    iterator.remove();
                    f();
                    break;
                }
            }
        }
    }

    /**
     * A null or empty page changes nothing. The placeholder comes back only if fragment.lastCursor
     * is not an end flag and the list holds at least 4 posts after appending. For example, 2 posts
     * plus a page of 1 gives 3 and no placeholder, while 2 plus 2 gives 4 and adds one.
     */
    public void appendItems(List<DynamicInfo> items) {
        if (items != null && !items.isEmpty()) {
            int count = this.items.size();
            // drop the trailing placeholder before appending the new page
            if (count > 0 && this.items.get(count - 1) == BlogFragment.placeholderPost) {
                this.items.remove(count - 1);
            }
            this.items.addAll(items);
            if (!DynamicList.isEndFlag(fragment.lastCursor) && this.items.size() >= 4) {
                this.items.add(BlogFragment.placeholderPost);
            }
            f();
        }
    }

    // view type 1 is the placeholder footer, 0 a regular post
    @Override
    public int b(int position) {
        return items.get(position) == BlogFragment.placeholderPost ? 1 : 0;
    }

    @Override
    public ey b(ViewGroup parent, int viewType) {
        ey holder;
        if (viewType == 0) {
            holder = new BlogFragment$ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_blog, parent, false));
            fragment.pausableViews.add(((BlogFragment$ViewHolder)holder)
                    .mJpegImageView);
            ((BlogFragment$ViewHolder)holder)
                    .a
                    .setOnClickListener(BlogItemClickListener.create(this, (BlogFragment$ViewHolder) holder));
        } else {
            holder = new FooterViewHolder(this, LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footer, parent, false));
        }
        return holder;
    }

    /**
     * A negative value from holder.e() skips the call. Otherwise the post at that index in the
     * current list goes to BlogDetailActivity.start together with the clicked view.
     */
    void onItemClick(BlogFragment$ViewHolder holder, View v) {
        int position = holder.e();
        if (position >= 0) {
            BlogDetailActivity.start(fragment.getActivity(), v, getItems().get(position));
        }
    }

    @Override
    public void a(ey viewHolder, int position) {
        if (b(position) == 1) {
            return;
        }
        BlogFragment$ViewHolder holder = (BlogFragment$ViewHolder) viewHolder;
        DynamicInfo dynamic = items.get(position);
        int authorId = dynamic.getAuthorId();
        UserInfo.showUser(authorId, holder.mNameView);
        Avatar.load(fragment, authorId, holder.mAvatarView);
        holder.mDateView.setText(TimeUtils.formatTimestamp(dynamic.getPubDate()));
        holder.mRelationView.setText(dynamic.getSrcDesc());
        holder.mContentView.setText(dynamic.getContent());
        // getFileIds() is used without a null check, so every post that reaches here needs its
        // attachment ids.
        MJpegImageAttachment fileIds = dynamic.getFileIds();
        String previewUrl = FileServiceApi.getPreviewUrl(fileIds.getThumbnail());
        com.bumptech.glide.h_2.a(fragment)
                .load(previewUrl)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new ScaledBlurTransformation(fragment.getActivity(), 20.0F)})
                .into(holder.mImageView);
        // The MJpeg view is recycled before any new load, so a reused holder does not keep the
        // previous post's video.
        MJpegLoader.recycle(holder.mJpegImageView);
        // scroll state 0 means the list is idle
        boolean idle = fragment.mRecyclerView.getScrollState() == 0;
        // While the list is scrolling or the fragment is not resumed, the MJpeg load is skipped
        // and only the progress bar is made visible.
        if (idle && fragment.isResumed()) {
            MJpegLoader.load(fragment, holder.mJpegImageView, holder.mProgressBar, fileIds.getSmallVideo(), dynamic.getDirType());
        } else {
            holder.mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(ey holder) {
        if (holder instanceof BlogFragment$ViewHolder) {
            MJpegLoader.recycle(((BlogFragment$ViewHolder)holder).mJpegImageView);
        }
    }

    @Override
    public int a() {
        // The count includes the placeholder entry when it is present.
        return items.size();
    }
}
