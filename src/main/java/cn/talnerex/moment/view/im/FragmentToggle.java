/*
 * Adapts ToggleCallback to a MessageFragment. Each load result goes to updateLoadState together
 * with the animate flag fixed when the callback was created.
 */
package cn.talnerex.moment.view.im;

final class FragmentToggle implements ToggleCallback {
    private final MessageFragment fragment;
    private final boolean animate;

    private FragmentToggle(MessageFragment fragment, boolean animate) {
        this.fragment = fragment;
        this.animate = animate;
    }

    public static ToggleCallback create(MessageFragment fragment, boolean animate) {
        return new FragmentToggle(fragment, animate);
    }

    @Override public void onResult(boolean hasMore) {
        fragment.updateLoadState(animate, hasMore);
    }
}
