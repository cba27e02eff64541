/*
 * Implements f.c.b_2 by casting the argument of a to a List and passing it to
 * GlobalSearchActivity.showResults.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class SearchResultAction implements f.c.b_2 {
  private final GlobalSearchActivity activity;

  private SearchResultAction(GlobalSearchActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(GlobalSearchActivity activity) {
    return new SearchResultAction(activity);
  }

  @Override
  public void a(Object list) {
    activity.showResults((List) list);
  }
}
