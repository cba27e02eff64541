/*
 * When subscriber.c() is false, a(...) parses the country rules synchronously and passes the list,
 * or null on failure, to subscriber.a.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.model.CountryRules;

import java.util.List;

final class CountryRuleSubscriber implements f.d_2<List<CountryRules>> {
    @Override
    public void a(f.l<? super List<CountryRules>> subscriber) {
        if (subscriber.c()) return;
        subscriber.d();
        subscriber.a(CountryRuleParser.parseCountryRules());
        subscriber.a_();
    }
}
