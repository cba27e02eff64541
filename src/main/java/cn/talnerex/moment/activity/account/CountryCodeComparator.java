/*
 * Orders countries by firstKey, falling back to sortKey when two items share the same key.
 */
package cn.talnerex.moment.activity.account;

import java.util.Comparator;

import cn.talnerex.moment.model.CountryItem;

public class CountryCodeComparator implements Comparator<CountryItem> {

    final CountryCodeSelectActivity activity;
    public CountryCodeComparator(CountryCodeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CountryItem lhs, CountryItem rhs) {
        int result = compareItems(lhs, rhs);
        return result;
    }

    public int compareItems(CountryItem lhs, CountryItem rhs) {
        char left = lhs.firstKey;
        char right = rhs.firstKey;
        // Treating '#' as 'd' ranks the hash group above every uppercase key; '#' against 'B'
        // gives 'd' - 'B' = 100 - 66 = 34, a positive result.
        if (left == '#') left = 'd';
        if (right == '#') right = 'd';

        if (left != right) {
            return left - right;
        }
        return lhs.sortKey.compareTo(rhs.sortKey);
    }
}
