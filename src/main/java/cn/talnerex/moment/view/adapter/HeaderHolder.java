/*
 * Keeps the title TextView of a MomentListAdapter section header inside the header view's tag.
 */
package cn.talnerex.moment.view.adapter;

import android.widget.TextView;

class HeaderHolder {

    TextView titleView;

}
