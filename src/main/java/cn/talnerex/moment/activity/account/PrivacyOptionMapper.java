/*
 * Its a method casts the incoming object to Response and returns whatever
 * BasePrivacySelectAct.resolvePrivacyResult makes of it together with the option id fixed at
 * creation.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

final class PrivacyOptionMapper implements f_2 {
    private final int optionId;

    private PrivacyOptionMapper(int optionId) {
        super();
        this.optionId = optionId;
    }

    public static f_2 create(int optionId) {
        return new PrivacyOptionMapper(optionId);
    }

    @Override
    public Object a(Object response) {
        return BasePrivacySelectAct.resolvePrivacyResult(this.optionId, ((Response)response));
    }
}
