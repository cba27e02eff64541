/*
 * Wraps one CountryCodeSelectActivity; a casts the argument to a raw List and passes it to
 * showCountries, so a non-List argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class CountryCodeListConsumer implements f.c.b_2 {

    private final CountryCodeSelectActivity activity;

    private CountryCodeListConsumer(CountryCodeSelectActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CountryCodeSelectActivity activity) {
        return new CountryCodeListConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.showCountries((List) arg);
    }
    
}
