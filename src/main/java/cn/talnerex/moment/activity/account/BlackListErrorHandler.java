/*
 * Stateless, so shared; a casts its argument to Throwable and passes it to the static
 * BlackListActivity.onLoadError.
 */
package cn.talnerex.moment.activity.account;

final class BlackListErrorHandler implements f.c.b_2 {

    private static final BlackListErrorHandler INSTANCE =
            new BlackListErrorHandler();

    private BlackListErrorHandler() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object arg) {
        BlackListActivity.onLoadError((Throwable) arg);
    }

}
