/*
 * Stateless f.c.f_2 shared as a single INSTANCE. Its method a casts the argument to a List and
 * returns GlobalSearchActivity.passThroughList of that list.
 */
package cn.talnerex.moment.activity.account;

import java.util.List;

final class GlobalSearchMapFunction implements f.c.f_2 {
  private static final GlobalSearchMapFunction INSTANCE = new GlobalSearchMapFunction();

  private GlobalSearchMapFunction() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object list) {
    return GlobalSearchActivity.passThroughList((List) list);
  }
}
