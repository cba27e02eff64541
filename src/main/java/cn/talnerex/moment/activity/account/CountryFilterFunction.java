/*
 * Implements f.c.f_2. Its method a casts the argument to a core.net Response and returns what the
 * static ForgetPasswordActivity.saveProfileNumber yields for the captured text and that response.
 */
package cn.talnerex.moment.activity.account;

final class CountryFilterFunction implements f.c.f_2 {
  private final String text;

  private CountryFilterFunction(String text) {
    this.text = text;
  }

  public static f.c.f_2 create(String text) {
    return new CountryFilterFunction(text);
  }

  @Override
  public Object a(Object response) {
    return ForgetPasswordActivity.saveProfileNumber(text, (cn.talnerex.moment.core.net.Response) response);
  }
}
