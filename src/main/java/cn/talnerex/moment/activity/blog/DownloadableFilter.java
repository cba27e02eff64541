/*
 * Shared stateless stage of the report chain; a casts its input to Response and returns
 * isDownloadable, which is true on success or on code 1100001.
 */
package cn.talnerex.moment.activity.blog;

import cn.talnerex.moment.core.net.Response;

final class DownloadableFilter implements f.c.f_2 {
  private static final DownloadableFilter INSTANCE = new DownloadableFilter();

  private DownloadableFilter() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object value) {
    return BlogDetailActivity.isDownloadable((Response) value);
  }
}
