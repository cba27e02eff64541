/*
 * Wraps one CustomPrivacyActivity; a casts the argument to Throwable and passes it to onSaveError,
 * throwing ClassCastException for any other type.
 */
package cn.talnerex.moment.activity.account;

final class PrivacyUpdateErrorConsumer implements f.c.b_2 {

    private final CustomPrivacyActivity activity;

    private PrivacyUpdateErrorConsumer(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CustomPrivacyActivity activity) {
        return new PrivacyUpdateErrorConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onSaveError((Throwable) arg);
    }
    
}
