/*
 * Wraps one CustomPrivacyActivity; a casts its input to Boolean and returns whatever
 * buildPrivacyRequest builds from it, unchanged.
 */
package cn.talnerex.moment.activity.account;

final class PrivacyToggleFunction implements f.c.f_2 {

    private final CustomPrivacyActivity activity;

    private PrivacyToggleFunction(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static f.c.f_2 create(CustomPrivacyActivity activity) {
        return new PrivacyToggleFunction(activity);
    }

    @Override
    public Object a(Object t) {
        return activity.buildPrivacyRequest((Boolean) t);
    }

}
