/*
 * Debounced listener that passes each click it lets through, with the clicked view, to
 * SendActivity.onNext, so rapid repeated taps do not each reach onNext.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendNextClickListener extends DebouncingOnClickListener {
    final SendActivity$$ViewBinder binder;
    final SendActivity activity;

    SendNextClickListener(SendActivity$$ViewBinder binder, SendActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onNext(view);
    }
}
