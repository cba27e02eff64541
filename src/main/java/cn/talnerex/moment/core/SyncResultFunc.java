package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import java.util.List;

/**
 * Holds the uploaded list so each upload Response can be wrapped with it into a SyncResult by
 * ContactSyncManager.toSyncResult.
 */
final class SyncResultFunc implements f.c.f_2 {

  private final List list;

  private SyncResultFunc(List list) {
    this.list = list;
  }

  public static f.c.f_2 create(List list) {
    return new SyncResultFunc(list);
  }

  @Override public Object a(Object response) {
    return ContactSyncManager.toSyncResult(list, (Response) response);
  }
}
