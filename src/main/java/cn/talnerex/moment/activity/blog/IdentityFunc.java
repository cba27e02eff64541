/*
 * Shared stateless stage of the save chain; a returns the permission flag unchanged through
 * BlogDetailActivity.identity.
 */
package cn.talnerex.moment.activity.blog;

final class IdentityFunc implements f.c.f_2 {
  private static final IdentityFunc INSTANCE = new IdentityFunc();

  private IdentityFunc() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return BlogDetailActivity.identity((Boolean) value);
  }
}
