/*
 * Implements f.c.f_2. Its method a casts the argument to a List and returns
 * GlobalSearchActivity.addMatchingFriends for the keyword captured by create and that list.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class GlobalSearchFilterFunction implements f.c.f_2 {
  private final String keyword;

  private GlobalSearchFilterFunction(String keyword) {
    this.keyword = keyword;
  }

  public static f.c.f_2 create(String keyword) {
    return new GlobalSearchFilterFunction(keyword);
  }

  @Override
  public Object a(Object list) {
    return GlobalSearchActivity.addMatchingFriends(keyword, (List) list);
  }
}
