/*
 * Callback holding an AccountBaseActivity and an AccountType; each received value is cast to
 * Response and passed with both to the static AccountBaseActivity.access$3600, which sees the
 * account type chosen at creation.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class SpaceMessageConsumer implements b_2 {
    private final AccountBaseActivity activity;
    private final AccountType message;

    private SpaceMessageConsumer(AccountBaseActivity activity, AccountType message) {
        this.activity = activity;
        this.message = message;
    }

    public static b_2 create(AccountBaseActivity activity, AccountType message) {
        return new SpaceMessageConsumer(activity, message);
    }

    @Override
    public void a(Object value) {
        AccountBaseActivity.access$3600(this.activity, this.message, (Response) value);
    }
}
