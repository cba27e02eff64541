/*
 * Binds PrivacyInfo items into list rows for a BasePrivacySelectAct. Each row takes its label from
 * the string resource in getData and gets a marker image and dot chosen from the custom and
 * selected flags. Its click listener reports the row to the activity's onItemSelected.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import cn.talnerex.moment.R;
import cn.talnerex.moment.model.PrivacyInfo;
import cn.talnerex.moment.view.adapter.SimpleListAdapter;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;

import java.util.List;

class PrivacyOptionAdapter extends SimpleListAdapter<PrivacyInfo> {
    final BasePrivacySelectAct activity;

    PrivacyOptionAdapter(BasePrivacySelectAct activity, Context context, int layoutResId, List<PrivacyInfo> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(SparseArrayViewHolder holder, int position, PrivacyInfo option) {
        holder.setText2(R.id.option_text, this.activity.getString(option.getData()));
        ImageView selectView = ((ImageView)holder.findView(R.id.select_view));
        View selectDot = holder.findView(R.id.select_dot);

        // 4 and 0 are View.INVISIBLE and View.VISIBLE; the dot is reset first because a recycled
        // row may still show it from an earlier item.
        selectDot.setVisibility(4);
        // Custom rows always show the custom image, with the dot marking selection. Plain rows
        // show the checked image only when selected and otherwise clear the image.
        if(option.isCustom()) {
            if(option.isSelected()) {
                selectDot.setVisibility(0);
            }
            else {
                selectDot.setVisibility(4);
            }

            selectView.setImageResource(R.drawable.privacy_option_custom);
        }
        else if(option.isSelected()) {
            selectView.setImageResource(R.drawable.privacy_option_checked);
        }
        else {
            selectView.setImageBitmap(null);
        }

        // A fresh listener on each bind captures the current position and item, so a reused row
        // never reports the item it showed before.
        holder.getConvertView().setOnClickListener(PrivacyOptionClickListener.create(this, holder, position, option));
    }

    final void onItemClick(SparseArrayViewHolder holder, int position, PrivacyInfo privacy, View v) {
        this.activity.onItemSelected(holder, position, privacy);
    }
}
