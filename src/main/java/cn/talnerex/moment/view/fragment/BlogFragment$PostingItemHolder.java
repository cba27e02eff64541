/*
 * Shows one pending or failed post in the fragment's posting strip. The constructor inflates an
 * item_posting row, adds it to the container, binds its views, loads the thumbnail and sets the
 * texts for the post's status. Status 1 shows a progress percentage and a cancel action with
 * resend hidden; any other status shows red failure text, a delete action and resend. Clicks go to
 * MomentManager: cancelOrDelete picks cancelMoment or deleteMoment by status, and resend calls
 * addMoment.
 */
package cn.talnerex.moment.view.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.ResourceUtils;

class BlogFragment$PostingItemHolder {
    private final View itemView;

    @BindView(R.id.thumbnail)   ImageView thumbnail;
    @BindView(R.id.title)       TextView title;
    @BindView(R.id.resend)      TextView resend;
    @BindView(R.id.cancel)      TextView cancelOrDelete;

    /**
     * This is the PostInfo given at construction, and every status check reads this same object,
     * so refreshState shows whatever status it holds when called.
     */
    private final PostInfo posting;
    private final MomentManager actions;
    private final ViewGroup container;
    final BlogFragment fragment;

    BlogFragment$PostingItemHolder(BlogFragment fragment, MomentManager actions, PostInfo posting, ViewGroup container) {
        this.fragment = fragment;
        this.itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_posting, container, false);
        container.addView(itemView);
        // Binding must come before the thumbnail load and refreshState, which write to the bound
        // views; posting is also assigned before refreshState reads it.
        ButterKnife.bind(this, itemView);
        this.posting = posting;
        this.actions = actions;
        this.container = container;
        // DiskCacheStrategy.NONE keeps the thumbnail out of the disk cache.
        com.bumptech.glide.h_2.a(fragment).load(posting.getThumbnail()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(thumbnail);
        refreshState();
    }
    @OnClick(R.id.cancel)
    void cancelOrDelete() {
        if (posting.getStatus() == 1) {
            actions.cancelMoment(posting);
        } else{
            actions.deleteMoment(posting);
        }
    }
    @OnClick(R.id.resend)
    void resend() {
        actions.addMoment(posting);
    }
    void removeFromList() {
        container.removeView(itemView);
    }
    void updateProgress(int percent) {

        // Any status other than 1 ignores the call, so the failure text set by refreshState stays;
        // with status 1, percent 40 formats R.string.posting_percent with 40.
        if (posting.getStatus() == 1) {

            title.setText(ResourceUtils.getFormattedString(R.string.posting_percent, percent));
        }
    }

    void refreshState() {
        if (posting.getStatus() == 1) {
            title.setTextColor(0xffa8aab3);
            title.setText(ResourceUtils.getFormattedString(R.string.posting_percent, 0));
            cancelOrDelete.setText(R.string.cancel);
            // INVISIBLE rather than GONE keeps the resend button's space in the row.
            resend.setVisibility(View.INVISIBLE);
        } else {
            title.setTextColor(Color.RED);
            title.setText(R.string.post_failed);
            cancelOrDelete.setText(R.string.delete);
            resend.setVisibility(View.VISIBLE);
        }
    }

}
