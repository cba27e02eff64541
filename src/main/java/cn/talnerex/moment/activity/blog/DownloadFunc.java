/*
 * Save-chain stage that runs after the permission result; a receives that boolean and returns the
 * download-and-copy chain built by loadPictureObservable for this activity.
 */
package cn.talnerex.moment.activity.blog;

final class DownloadFunc implements f.c.f_2 {
  private final BlogDetailActivity activity;

  private DownloadFunc(BlogDetailActivity activity) {
    this.activity = activity;
  }

  public static f.c.f_2 create(BlogDetailActivity activity) {
    return new DownloadFunc(activity);
  }

  @Override public Object a(Object value) {
    return activity.loadPictureObservable((Boolean) value);
  }
}
