/*
 * Wraps one CustomPrivacyActivity; a casts its input to Response and returns the activity's
 * onSaveResponse result unchanged as its own output.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class PrivacyStatusFunction implements f.c.f_2 {

    private final CustomPrivacyActivity activity;

    private PrivacyStatusFunction(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    public static f.c.f_2 create(CustomPrivacyActivity activity) {
        return new PrivacyStatusFunction(activity);
    }

    @Override
    public Object a(Object resp) {
        return activity.onSaveResponse((Response) resp);
    }

}
