/*
 * Shared stateless stage of the refresh chain; a returns isPresent, which is true when the fetched
 * DynamicInfo is not null, before RefreshBlogCallback gets the post.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.model.DynamicInfo;

final class NonNullFilter implements f.c.f_2 {
  private static final NonNullFilter INSTANCE = new NonNullFilter();

  private NonNullFilter() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return BlogDetailActivity.isPresent((DynamicInfo) value);
  }
}
