/*
 * Wires the login screen's layout views into a LoginActivity. bind looks up each required view by
 * resource id in source, casts it to the target field's type and stores it on the target. Views
 * that react to taps are also recorded on the unbinder, which bind creates first and returns at
 * the end. Each such view gets a small listener that forwards the click to one target method. The
 * listeners hold only the target, so a click reaches whatever state the activity has at that
 * moment.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

/**
 * Generic over subclasses of LoginActivity, so the same binder fills the fields that a subclass
 * inherits.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as its listener is set.
    LoginActivityUnbinder<T> unbinder = createUnbinder(target);

    // The description string names the field. ButterKnife puts it in the error raised when the id
    // is absent from source, so a layout missing this view fails here rather than at first use.
    target.mAccountView = finder.castView(finder.findRequiredView(source, R.id.edit_text_account, "field 'mAccountView'"), R.id.edit_text_account, "field 'mAccountView'");
    target.mPasswordView = finder.castView(finder.findRequiredView(source, R.id.edit_text_password, "field 'mPasswordView'"), R.id.edit_text_password, "field 'mPasswordView'");
    // One lookup serves both the field and the click binding. The local view is then reused as a
    // scratch variable for each later clickable view.
    View view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnSubmit' and method 'login'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_login, "field 'mBtnSubmit'");
    unbinder.btnSubmit = view;
    view.setOnClickListener(new LoginButtonClickListener<T>(target));
    view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'mForgetPasswordView' and method 'forgetPassword'");
    target.mForgetPasswordView = finder.castView(view, R.id.btn_forget_password, "field 'mForgetPasswordView'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new LoginForgetPasswordClickListener<T>(target));
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mCountryCodeView' and method 'onCountryCodeClick'");
    target.mCountryCodeView = finder.castView(view, R.id.tv_country_code, "field 'mCountryCodeView'");
    unbinder.countryCodeView = view;
    view.setOnClickListener(new LoginCountryCodeClickListener<T>(target));
    // The container fields are plain View, so the found views are assigned without castView.
    target.mNumberInputContainer = finder.findRequiredView(source, R.id.ll_input_number_bg, "field 'mNumberInputContainer'");
    target.mPasswordInputContainer = finder.findRequiredView(source, R.id.ll_input_password_bg, "field 'mPasswordInputContainer'");
    target.mNumberHintView = finder.castView(finder.findRequiredView(source, R.id.tv_account_hint, "field 'mNumberHintView'"), R.id.tv_account_hint, "field 'mNumberHintView'");
    target.mPasswordHintView = finder.castView(finder.findRequiredView(source, R.id.tv_password_hint, "field 'mPasswordHintView'"), R.id.tv_password_hint, "field 'mPasswordHintView'");
    view = finder.findRequiredView(source, R.id.iv_clear_n, "field 'mClearNumberView' and method 'onClearNumber'");
    // mClearNumberView is also a plain View, so the found view is stored directly.
    target.mClearNumberView = view;
    unbinder.clearNumberView = view;
    view.setOnClickListener(new LoginClearNumberClickListener<T>(target));
    view = finder.findRequiredView(source, R.id.iv_clear_p, "field 'mClearPasswordView' and method 'onClearPassword'");
    target.mClearPasswordView = view;
    unbinder.clearPasswordView = view;
    view.setOnClickListener(new LoginClearPasswordClickListener<T>(target));
    // The back icon is bound for clicks only: it has no field on the target, just the unbinder
    // entry and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new LoginBackClickListener<T>(target));

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return a subclass of LoginActivityUnbinder. bind uses
   * whatever this method returns.
   */
  protected LoginActivityUnbinder<T> createUnbinder(T target) {
    return new LoginActivityUnbinder<T>(target);
  }

  /**
   * Each listener class is static, so it keeps no reference to the binder, only to the target it
   * forwards to. The clicked view passed to onClick is ignored.
   */
  private static class LoginButtonClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginButtonClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.login();

    }

  }
  /**
   * Forwards taps on btn_forget_password to forgetPassword.
   */
  private static class LoginForgetPasswordClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginForgetPasswordClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.forgetPassword();

    }

  }
  /**
   * Forwards taps on the country code label to onCountryCodeClick, which opens the picker.
   */
  private static class LoginCountryCodeClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginCountryCodeClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onCountryCodeClick();

    }

  }
  /**
   * Forwards taps on the number clear icon to onClearNumber.
   */
  private static class LoginClearNumberClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginClearNumberClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onClearNumber();

    }

  }
  /**
   * Forwards taps on the password clear icon to onClearPassword.
   */
  private static class LoginClearPasswordClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginClearPasswordClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onClearPassword();

    }

  }
  /**
   * Forwards taps on iv_back to onBackClick, which behaves like the system back key.
   */
  private static class LoginBackClickListener<T extends LoginActivity> implements View.OnClickListener {
    final T target;
    LoginBackClickListener(T target) {
      this.target = target;
    }
    
    @Override public void onClick(View view) {
      
     target.onBackClick();

    }

  }
}
