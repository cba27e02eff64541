package cn.talnerex.moment.activity.account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Keeps a LoginActivity reference and implements the three IUiListener callbacks from the Tencent
 * SDK: completion, error and cancel.
 */
class LoginQqListener implements IUiListener {
  final LoginActivity activity;
  LoginQqListener(LoginActivity activity){
    this.activity = activity;
  }

  @Override
  public void onComplete(Object p0) {

  }

  @Override
  public void onError(UiError p0) {

  }

  @Override
  public void onCancel() {

  }
}
