/*
 * Callback with a clicked row view and its position, used by BaseRecyclerAdapter.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

public interface PositionClickListener {

    void onItemClick(View itemView, int pos);

}
