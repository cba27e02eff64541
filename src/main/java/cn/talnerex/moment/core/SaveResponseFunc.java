package cn.talnerex.moment.core;

import cn.talnerex.moment.model.PostInfo;

/**
 * Singleton step used by MomentUploadTask.fail: casts the value to PostInfo, deletes it via
 * saveResponse, and returns null.
 */
final class SaveResponseFunc implements f.c.f_2 {

  private static final SaveResponseFunc INSTANCE = new SaveResponseFunc();

  private SaveResponseFunc() {
  }

  public static f.c.f_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object post) {
    return MomentUploadTask.saveResponse((PostInfo) post);
  }
}
