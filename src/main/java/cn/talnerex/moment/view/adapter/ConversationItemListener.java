/*
 * Callbacks from ConversationAdapter for a tap on a contact row and for its add-as-friend action.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.model.Contact;

public interface ConversationItemListener {

    void onItemClick(View itemView, int position, Contact c);

    void onActionClick(Contact c);

}
