/*
 * Binds UserNameModifyDialog: the label text and the name field go into fields, while the confirm
 * and close views are looked up only to attach listeners. Those two views are stored on the
 * unbinder so their listeners can be removed later.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class UserNameModifyDialog$$ViewBinder<T extends UserNameModifyDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    UserNameModifyDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.textView4 = finder.castView(view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'");
    target.mEitNameView = finder.castView(view = finder.findRequiredView(source, R.id.eit_name, "field 'mEitNameView'"), R.id.eit_name, "field 'mEitNameView'");
    // No cast is needed because this view only gets a click handler.
    view = finder.findRequiredView(source, R.id.to_login, "method 'onConfirmClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_close_view, "method 'onCancelClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    return unbinder;
  }

  protected UserNameModifyDialogUnbinder<T> createUnbinder(T target) {
    return new UserNameModifyDialogUnbinder<>(target);
  }
}
