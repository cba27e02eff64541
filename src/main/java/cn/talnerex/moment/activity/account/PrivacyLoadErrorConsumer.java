/*
 * Stateless, so shared; a casts its argument to Throwable and passes it to the static
 * CustomPrivacyActivity.onLoadError.
 */
package cn.talnerex.moment.activity.account;

final class PrivacyLoadErrorConsumer implements f.c.b_2 {

    private static final PrivacyLoadErrorConsumer INSTANCE =
            new PrivacyLoadErrorConsumer();

    private PrivacyLoadErrorConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object arg) {
        CustomPrivacyActivity.onLoadError((Throwable) arg);
    }

}
