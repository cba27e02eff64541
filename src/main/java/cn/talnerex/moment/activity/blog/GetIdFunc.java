/*
 * Shared stateless stage of the read-report chain; a returns whether the Response succeeded, and
 * CountIncrementCallback then receives that flag.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.core.net.Response;

final class GetIdFunc implements f.c.f_2 {
  private static final GetIdFunc INSTANCE = new GetIdFunc();

  private GetIdFunc() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return ((Response) value).isSuccess();
  }
}
