/*
 * Wraps one BlackListActivity; a casts the argument to a raw List and passes it to setItems, so a
 * non-List argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class BlackListLoadedConsumer implements f.c.b_2 {

    private final BlackListActivity activity;

    private BlackListLoadedConsumer(BlackListActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BlackListActivity activity) {
        return new BlackListLoadedConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.setItems((List) arg);
    }
    
}
