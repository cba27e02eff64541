/*
 * Feeds the dialog's neutral buttons to the list. a() returns the label count and each item's
 * label is read from the dialog's neutralTexts on every call, so the adapter follows
 * NeutralButtonEditor when it swaps the lists. Each created item view gets a NeutralClickListener
 * that routes clicks back to onItemClick.
 */
package cn.talnerex.moment.view;

import android.content.DialogInterface;
import android.support.v7.widget.dz;
import android.support.v7.widget.ey;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.talnerex.moment.R;

final class NeutralButtonAdapter extends dz {
    final AlertDialog dialog;

    public NeutralButtonAdapter(AlertDialog dialog) {
        this.dialog = dialog;
        b(true);
    }

    @Override
    public ey b(ViewGroup parent, int viewType) {
        final View v = dialog.getLayoutInflater().inflate(R.layout.item_neutral_button, parent, false);
        final NeutralViewHolder holder = new NeutralViewHolder(this, v);
        v.setOnClickListener(NeutralClickListener.create(this, holder));
        return holder;
    }

    void onItemClick(ey holder, View view) {
        final int index = holder.e();
        // A negative index is ignored, so no listener runs and the dialog stays open.
        if (index >= 0) {
            DialogInterface.OnClickListener listener = dialog.neutralListeners.get(index);
            if (listener != null) {
                // The listener gets the item index as its which argument, not one of the
                // DialogInterface button constants.
                listener.onClick(dialog, index);
            }
            dialog.dismiss();
        }
    }

    @Override
    public void a(ey holder, int position) {
        ((Button)holder.a).setText(dialog.neutralTexts.get(position));
    }

    @Override
    public long a(int position) {
        // Two buttons with equal labels give the same value here.
        return dialog.neutralTexts.get(position).hashCode();
    }

    @Override
    public int a() {
        return dialog.neutralTexts.size();
    }
}
