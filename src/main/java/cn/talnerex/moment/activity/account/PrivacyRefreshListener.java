/*
 * Adapts a CustomPrivacyActivity to PrivacyCallback so each onDone call makes the activity run
 * reloadItems; create returns a new adapter bound to the given activity.
 */
package cn.talnerex.moment.activity.account;

final class PrivacyRefreshListener implements cn.talnerex.moment.view.adapter.PrivacyCallback {

    private final CustomPrivacyActivity activity;

    private PrivacyRefreshListener(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static cn.talnerex.moment.view.adapter.PrivacyCallback create(CustomPrivacyActivity
            activity) {
        return new PrivacyRefreshListener(activity);
    }

    @Override
    public void onDone() {
        activity.reloadItems();
    }

}
