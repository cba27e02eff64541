/*
 * Stateless, so shared; a casts its argument to f.l and passes it to the static
 * BlackListActivity.finishSubscriber.
 */
package cn.talnerex.moment.activity.account;

final class BlackListEventConsumer implements f.d_2 {

    private static final BlackListEventConsumer INSTANCE =
            new BlackListEventConsumer();

    private BlackListEventConsumer() {
    }

    public static f.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object subscriber) {
        BlackListActivity.finishSubscriber((f.l) subscriber);
    }

}
