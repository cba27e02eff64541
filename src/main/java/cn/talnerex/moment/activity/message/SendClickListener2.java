package cn.talnerex.moment.activity.message;

import android.view.View;

/**
 * Forwards every click, with its view, to SendActivity.openAddFriend. No debouncing is applied here.
 */
final class SendClickListener2 implements View.OnClickListener {
    private final SendActivity activity;

    private SendClickListener2(SendActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SendActivity activity) {
        return new SendClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAddFriend(view);
    }
}
