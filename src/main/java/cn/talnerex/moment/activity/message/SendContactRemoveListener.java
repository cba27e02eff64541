/*
 * Click listener created for one SendContactViewHolder. A click hands that holder and the view to
 * SendContactsAdapter.removeContact, which reads the holder's position from holder.e() at click
 * time, not when the listener was made.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

final class SendContactRemoveListener implements View.OnClickListener {
    private final SendContactsAdapter adapter;
    private final SendContactViewHolder holder;

    private SendContactRemoveListener(SendContactsAdapter adapter, SendContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(SendContactsAdapter adapter, SendContactViewHolder holder) {
        return new SendContactRemoveListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.removeContact(holder, view);
    }
}
