/*
 * Base list adapter for CountryItem rows using the item_country layout, with a lookup from an
 * index letter to the first row carrying it.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;

import cn.talnerex.moment.R;
import cn.talnerex.moment.model.CountryItem;
import cn.talnerex.moment.view.adapter.SimpleListAdapter;

public abstract class CountryCodeBaseAdapter extends SimpleListAdapter<CountryItem> {
    public CountryCodeBaseAdapter(Context context) {
        super(context, R.layout.item_country);
    }

    /**
     * Linear scan from the top; returns -1 when no row has that key.
     */
    public synchronized int findPosition(char c) {
        for (int i = 0; i < getCount(); i ++) {
            CountryItem item = getItem(i);
            if (item.firstKey == c) {
                return i;
            }
        }
        return -1;
    }
}
