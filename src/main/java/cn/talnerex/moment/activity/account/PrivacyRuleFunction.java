package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.component.DatabaseComponent;

/**
 * Stateless, so shared; maps a DatabaseComponent to the static extractPrivacyList result.
 */
final class PrivacyRuleFunction implements f.c.f_2 {

    private static final PrivacyRuleFunction INSTANCE =
            new PrivacyRuleFunction();

    private PrivacyRuleFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object db) {
        return CustomPrivacyActivity.extractPrivacyList((DatabaseComponent) db);
    }

}
