/*
 * Dialog button listener for the pin and unpin option. It captures the fragment and the
 * long-pressed conversation when the dialog is built, and forwards the click to
 * ChatFragment.onSetTopClicked.
 */
package cn.talnerex.moment.view.fragment;

import android.content.DialogInterface;

import cn.talnerex.moment.model.MessageItem;

final class PinToggleListener implements DialogInterface.OnClickListener {
    private final ChatFragment fragment;
    /**
     * Holds the conversation as it was at the long press; onSetTopClicked reads its isChecked
     * state to decide the new pin value.
     */
    private final MessageItem conversation;

    private PinToggleListener(ChatFragment fragment, MessageItem conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    public static DialogInterface.OnClickListener create(ChatFragment fragment,
                                                         MessageItem conversation) {
        return new PinToggleListener(fragment, conversation);
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // The dialog and button index are passed through along with the conversation.
        fragment.onSetTopClicked(conversation, di, i);
    }
}
