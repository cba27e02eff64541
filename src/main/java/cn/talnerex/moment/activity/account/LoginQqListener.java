package cn.talnerex.moment.activity.account;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

/**
 * Each callback returns without acting on its argument.
 */
class LoginQqListener implements b_2 {
  final LoginActivity activity;
  LoginQqListener(LoginActivity activity){
    this.activity = activity;
  }

  @Override
  public void a(Object p0) {

  }

  @Override
  public void a(d_2 p0) {

  }

  @Override
  public void a() {

  }
}
