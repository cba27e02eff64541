/*
 * Wraps one CustomPrivacyActivity; a casts the argument to Boolean and passes it to onSaveSuccess,
 * throwing ClassCastException for any other type.
 */
package cn.talnerex.moment.activity.account;

final class PrivacyToggleConsumer implements f.c.b_2 {

    private final CustomPrivacyActivity activity;

    private PrivacyToggleConsumer(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CustomPrivacyActivity activity) {
        return new PrivacyToggleConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onSaveSuccess((Boolean) arg);
    }
    
}
