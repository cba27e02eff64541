/*
 * Fills the checkbox, avatar and name fields of a CustomPrivacyAdapter row holder from the source
 * view, failing on any missing or wrongly typed id, and returns the unbinder for that holder.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import cn.talnerex.moment.R;

public class CustomPrivacyAdapter$ViewHolder$$ViewBinder<T extends CustomPrivacyAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PrivacyViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can supply a different unbinder for the same target.
     */
    protected PrivacyViewHolderUnbinder<T> createUnbinder(T target) {
        return new PrivacyViewHolderUnbinder<>(target);
    }
}
