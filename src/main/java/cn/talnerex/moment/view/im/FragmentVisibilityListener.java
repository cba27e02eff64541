/*
 * Bridges a SwitchCheckListener to a MessageFragment by passing each checked state straight to
 * requestPage. The factory returns the interface type, so callers never hold this class.
 */
package cn.talnerex.moment.view.im;

import cn.talnerex.moment.widget.SwitchCheckListener;

final class FragmentVisibilityListener implements SwitchCheckListener {
    private final MessageFragment fragment;

    private FragmentVisibilityListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static SwitchCheckListener create(MessageFragment fragment) {
        return new FragmentVisibilityListener(fragment);
    }

    @Override public void onCheckedChanged(boolean isChecked) {
        fragment.requestPage(isChecked);
    }
}
