/*
 * Wraps one BlackListActivity; a casts the argument to a raw List and passes it to updateList, so
 * a non-List argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class BlackListUpdatedConsumer implements f.c.b_2 {

    private final BlackListActivity activity;

    private BlackListUpdatedConsumer(BlackListActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BlackListActivity activity) {
        return new BlackListUpdatedConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.updateList((List) arg);
    }
    
}
