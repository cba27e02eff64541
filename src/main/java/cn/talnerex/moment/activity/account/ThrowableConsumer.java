/*
 * Its a method casts the incoming object to Throwable and passes it with the stored
 * AccountBaseActivity to AccountBaseActivity.access$3800.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class ThrowableConsumer implements b_2 {
    private final AccountBaseActivity owner;

    private ThrowableConsumer(AccountBaseActivity owner) {
        super();
        this.owner = owner;
    }

    public static b_2 create(AccountBaseActivity owner) {
        return new ThrowableConsumer(owner);
    }

    @Override
    public void a(Object e) {
        AccountBaseActivity.access$3800(this.owner, ((Throwable)e));
    }
}
