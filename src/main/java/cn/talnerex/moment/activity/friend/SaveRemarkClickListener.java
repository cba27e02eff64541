package cn.talnerex.moment.activity.friend;

import android.view.View;

/**
 * Click handler for SetRemarkNameActivity. It passes the activity and the tapped view to the
 * static dispatchRightActionClick.
 */
final class SaveRemarkClickListener implements View.OnClickListener {
    private final SetRemarkNameActivity activity;

    private SaveRemarkClickListener(SetRemarkNameActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SetRemarkNameActivity activity) {
        return new SaveRemarkClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SetRemarkNameActivity.dispatchRightActionClick(activity, v);
    }
}
