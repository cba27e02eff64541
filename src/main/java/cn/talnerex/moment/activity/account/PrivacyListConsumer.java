/*
 * Wraps one CustomPrivacyActivity; a casts the argument to a raw List and passes it to
 * showPrivacyList, so a non-List argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class PrivacyListConsumer implements f.c.b_2 {

    private final CustomPrivacyActivity activity;

    private PrivacyListConsumer(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CustomPrivacyActivity activity) {
        return new PrivacyListConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.showPrivacyList((List) arg);
    }
    
}
