/*
 * Click listener that keeps the adapter, holder, position and item from the moment a row was
 * bound, and when clicked forwards all of them plus the clicked view to
 * PrivacyOptionAdapter.onItemClick.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import cn.talnerex.moment.model.PrivacyInfo;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;

final class PrivacyOptionClickListener implements View.OnClickListener {
    private final PrivacyOptionAdapter adapter;
    private final SparseArrayViewHolder holder;
    private final PrivacyInfo option;
    private final int position;

    private PrivacyOptionClickListener(PrivacyOptionAdapter adapter, SparseArrayViewHolder holder, int position, PrivacyInfo option) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.option = option;
    }

    /**
     * Each call builds a new object, so every bind gets its own captured values rather than
     * sharing one listener.
     */
    public static View.OnClickListener create(PrivacyOptionAdapter adapter, SparseArrayViewHolder holder, int position, PrivacyInfo option) {
        return new PrivacyOptionClickListener(adapter, holder, position, option);
    }

    @Override
    public void onClick(View v) {
        this.adapter.onItemClick(this.holder, this.position, this.option, v);
    }
}
