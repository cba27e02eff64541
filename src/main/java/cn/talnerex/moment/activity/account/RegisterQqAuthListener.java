package cn.talnerex.moment.activity.account;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

class RegisterQqAuthListener implements b_2 {
  final RegisterActivity activity;

  RegisterQqAuthListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object response) {
  }

  @Override
  public void a(d_2 error) {
  }

  @Override
  public void a() {
  }
}
