/*
 * Stateless f.c.b_2 shared as a single INSTANCE. Its method a casts the argument to Throwable and
 * passes it to the static GlobalSearchActivity.ignoreSearchError.
 */
package cn.talnerex.moment.activity.account;

final class SearchErrorAction implements f.c.b_2 {
  private static final SearchErrorAction INSTANCE = new SearchErrorAction();

  private SearchErrorAction() {
  }

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    GlobalSearchActivity.ignoreSearchError((Throwable) error);
  }
}
