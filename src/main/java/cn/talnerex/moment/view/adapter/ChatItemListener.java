/*
 * Callbacks for taps and long presses on ChatAdapter rows, given the adapter, the row view and its
 * position.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

public interface ChatItemListener {

    void onItemClick(final ChatAdapter adapter, View itemView, int pos);

    boolean onItemLongClick(final ChatAdapter adapter, View itemView, int pos);

}
