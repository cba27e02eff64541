/*
 * Shared stateless stage of the refresh chain; a returns the Response's data, which NonNullFilter
 * then checks as a DynamicInfo.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.core.net.Response;

final class GetValueFunc implements f.c.f_2 {
  private static final GetValueFunc INSTANCE = new GetValueFunc();

  private GetValueFunc() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return ((Response) value).getData();
  }
}
