/*
 * Adapter observer that rewrites the CustomPrivacyActivity submit label after each full data
 * change. With no items in recyclerAdapter it shows the plain done text; otherwise it uses the
 * count-formatted text, so 3 items gives hint_done_with_count with 3.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talnerex.moment.R;

class SubmitCountObserver extends RecyclerView.AdapterDataObserver {
    final CustomPrivacyActivity activity;

    SubmitCountObserver(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Only onChanged is overridden, and notifyDataSetChanged triggers it. Range notifications
        // such as notifyItemRemoved do not reach this code.
        int count = activity.recyclerAdapter.getItemCount();
        if (count == 0) {
            activity.mSubmitView.setVisibility(View.VISIBLE);
            activity.mSubmitView.setText(R.string.hint_done);
        } else {
            activity.mSubmitView.setVisibility(View.VISIBLE);
            activity.mSubmitView.setText(activity.getString(R.string.hint_done_with_count, count));
        }
    }
}
