/*
 * Debounced click listener that calls PictureViewActivity.onClose for each click it lets through,
 * so rapid repeated taps do not each reach onClose.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PictureCloseClickListener extends DebouncingOnClickListener {
    final PictureViewActivity$$ViewBinder binder;
    final PictureViewActivity activity;

    PictureCloseClickListener(PictureViewActivity$$ViewBinder binder, PictureViewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClose();
    }
}
