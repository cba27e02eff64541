/*
 * Click handler that passes each click on its view to CustomPrivacyActivity.saveChanges, whichever
 * view it was.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

    final CustomPrivacyActivity activity;

    ActivityClickListener(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveChanges();
    }
}
