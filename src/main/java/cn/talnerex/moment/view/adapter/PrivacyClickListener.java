/*
 * Click listener tied to one friend entry and a selection flag, both fixed when it is created. On
 * a click it passes both, with the clicked view, to CustomPrivacyAdapter.toggle, which decides
 * what changes.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.model.SelectableFriendInfo;

/**
 * Click listener for clickable contacts inside a {@link CustomPrivacyAdapter}.
 */
final class PrivacyClickListener implements View.OnClickListener {
    private final CustomPrivacyAdapter adapter;
    /**
     * This value is taken when the listener is created and not read again at click time, so the
     * listener must be recreated when the selection state changes.
     */
    private final boolean selected;
    private final SelectableFriendInfo privacyOption;

    private PrivacyClickListener(CustomPrivacyAdapter adapter, boolean selected, SelectableFriendInfo privacyOption) {
        this.adapter = adapter;
        this.selected = selected;
        this.privacyOption = privacyOption;
    }

    public static View.OnClickListener create(CustomPrivacyAdapter adapter, boolean selected, SelectableFriendInfo privacyOption) {
        return new PrivacyClickListener(adapter, selected, privacyOption);
    }

    @Override
    public void onClick(View v) {
        adapter.toggle(selected, privacyOption, v);
    }
}
