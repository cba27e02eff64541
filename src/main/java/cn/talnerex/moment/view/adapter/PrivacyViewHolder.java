/*
 * Keeps a privacy list row's name TextView, found once, together with the CustomPrivacyAdapter
 * that owns the row.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.talnerex.moment.R;

class PrivacyViewHolder {

    /**
     * Lets code holding only the holder reach the adapter that created the row.
     */
    final CustomPrivacyAdapter adapter;

    TextView nameView;

    public PrivacyViewHolder(CustomPrivacyAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.text);
    }

}
