/*
 * Save-chain stage bound to one activity; a passes the permission flag to showResult, which shows
 * the failure snackbar on false and returns the flag unchanged.
 */
package cn.talnerex.moment.activity.blog;

final class ResultSnackbarFunc implements f.c.f_2 {
  private final BlogDetailActivity activity;

  private ResultSnackbarFunc(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static f.c.f_2 create(BlogDetailActivity activity) {
    return new ResultSnackbarFunc(activity);
  }

  @Override public Object a(Object value) {
    return activity.showResult((Boolean) value);
  }
}
