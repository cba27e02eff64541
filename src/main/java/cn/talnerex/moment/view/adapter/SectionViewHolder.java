/*
 * Keeps a header's TextView in the view tag so reused header views skip the lookup.
 */
package cn.talnerex.moment.view.adapter;

import android.widget.TextView;

class SectionViewHolder {
    TextView headerText;
}
