/*
 * Receives a clicked view and its position in the chat row list.
 */
package cn.talnerex.moment.view.im;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
