/*
 * ButterKnife Unbinder that nulls a privacy row holder's checkbox, avatar and name fields; calling
 * it again throws because target is cleared after the first call.
 */
package cn.talnerex.moment.view.adapter;

import butterknife.Unbinder;

public class PrivacyViewHolderUnbinder<T extends CustomPrivacyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PrivacyViewHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.mCheckBox = null;
        target.mAvatar = null;
        target.mName = null;
    }
}
