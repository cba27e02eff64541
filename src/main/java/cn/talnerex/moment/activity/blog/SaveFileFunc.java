/*
 * Shared stateless stage of the download chain; a copies the downloaded File into Movies through
 * copyToMovies and returns whether the copy succeeded.
 */
package cn.talnerex.moment.activity.blog;

import java.io.File;

final class SaveFileFunc implements f.c.f_2 {
  private static final SaveFileFunc INSTANCE = new SaveFileFunc();

  private SaveFileFunc() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return BlogDetailActivity.copyToMovies((File) value);
  }
}
