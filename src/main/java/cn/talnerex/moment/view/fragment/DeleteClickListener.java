/*
 * Dialog button listener for the delete option. It captures the fragment, adapter and row position
 * when the long-press dialog is built, and forwards the click to ChatFragment.onDeleteClicked with
 * the dialog and button index.
 */
package cn.talnerex.moment.view.fragment;

import android.content.DialogInterface;

import cn.talnerex.moment.view.adapter.ChatAdapter;

final class DeleteClickListener implements DialogInterface.OnClickListener {
    private final ChatFragment fragment;
    private final ChatAdapter adapter;
    /**
     * The position is fixed at dialog creation; onDeleteClicked reads the session at this index
     * when the button is pressed.
     */
    private final int position;

    private DeleteClickListener(ChatFragment fragment, ChatAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(ChatFragment fragment,
                                                         ChatAdapter adapter,
                                                         int position) {
        return new DeleteClickListener(fragment, adapter, position);
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        fragment.onDeleteClicked(adapter, position, di, i);
    }
}
