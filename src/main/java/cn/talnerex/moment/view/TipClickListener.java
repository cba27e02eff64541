/*
 * Sends clicks on the tip text to TipDialog.onTipClick; instances are made only through create.
 */
package cn.talnerex.moment.view;

import android.view.View;

final class TipClickListener implements View.OnClickListener {
    private final TipDialog owner;

    private TipClickListener(TipDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TipDialog owner) {
        return new TipClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.onTipClick(v);
    }
}
