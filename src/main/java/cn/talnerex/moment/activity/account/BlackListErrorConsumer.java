/*
 * Wraps one BlackListActivity; a casts the argument to Throwable and passes it to onRemoveError,
 * throwing ClassCastException for any other type.
 */
package cn.talnerex.moment.activity.account;

final class BlackListErrorConsumer implements f.c.b_2 {

    private final BlackListActivity activity;

    private BlackListErrorConsumer(BlackListActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BlackListActivity activity) {
        return new BlackListErrorConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onRemoveError((Throwable) arg);
    }
    
}
