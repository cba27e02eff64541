/*
 * Fills a ModifyPwdActivity's fields from its layout. The three password inputs and the title bar
 * are looked up and cast. The save button is stored as a plain View, recorded on the unbinder and
 * given a listener that calls onSaveClick. It is the only view with a click binding.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ModifyPwdActivityUnbinder<T> unbinder = createUnbinder(target);

    target.mOriginPwdView = finder.castView(finder.findRequiredView(source, R.id.et_origin_pwd, "field 'mOriginPwdView'"), R.id.et_origin_pwd, "field 'mOriginPwdView'");
    target.mNewPwdView = finder.castView(finder.findRequiredView(source, R.id.et_new_pwd, "field 'mNewPwdView'"), R.id.et_new_pwd, "field 'mNewPwdView'");
    target.mNewAgainPwdView = finder.castView(finder.findRequiredView(source, R.id.et_new_again_pwd, "field 'mNewAgainPwdView'"), R.id.et_new_again_pwd, "field 'mNewAgainPwdView'");
    View view = finder.findRequiredView(source, R.id.btn_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = view;
    unbinder.saveButton = view;
    view.setOnClickListener(new ModifyPwdSaveClickListener<T>(target));
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'"), R.id.titlebar, "field 'mTitleBar'");

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply a subclass of ModifyPwdActivityUnbinder; bind
   * returns whatever this creates.
   */
  protected ModifyPwdActivityUnbinder<T> createUnbinder(T target) {
    return new ModifyPwdActivityUnbinder<T>(target);
  }

  /**
   * Holds only the target, not the binder, and ignores the clicked view.
   */
  private static class ModifyPwdSaveClickListener<T extends ModifyPwdActivity> implements View.OnClickListener {
    final T target;
    ModifyPwdSaveClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onSaveClick();

    }

  }
}
