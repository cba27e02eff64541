/*
 * FriendSelectorAdapter calls this after replacing items or toggling a row.
 */
package cn.talnerex.moment.view.adapter;

public interface OnFriendSelectionListener {
    void onItemsChanged();
}
