/*
 * Pairs an uploaded batch with its server response; applyOperations walks the operations and looks
 * up each phone number in the response data.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import java.util.List;

class SyncResult {
  List<ContactSyncOperation> operations;
  Response<SyncResponse> response;

  SyncResult(List<ContactSyncOperation> operations, Response<SyncResponse> resp) {
    this.operations = operations;
    response = resp;
  }

  @Override public String toString() {
    return "SyncResult{" +
        "Operations Size=" + operations.size() +
        ", response=" + response +
        '}';
  }
}
