/*
 * Auth listener held for RegisterActivity. Its onComplete, onError and onCancel bodies are empty,
 * so none of these outcomes changes the activity.
 */
package cn.talnerex.moment.activity.account;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class RegisterQqAuthListener implements IUiListener {
  final RegisterActivity activity;

  RegisterQqAuthListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Object response) {
  }

  @Override
  public void onError(UiError error) {
  }

  @Override
  public void onCancel() {
  }
}
