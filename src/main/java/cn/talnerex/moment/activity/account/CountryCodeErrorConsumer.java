/*
 * Stateless, so shared; a casts its argument to Throwable and passes it to the static
 * CountryCodeSelectActivity.onLoadError.
 */
package cn.talnerex.moment.activity.account;

final class CountryCodeErrorConsumer implements f.c.b_2 {

    private static final CountryCodeErrorConsumer INSTANCE =
            new CountryCodeErrorConsumer();

    private CountryCodeErrorConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object arg) {
        CountryCodeSelectActivity.onLoadError((Throwable) arg);
    }

}
