/*
 * Final step of a moment upload. A successful publish passes the uploaded file to AppDirs.release
 * and deleteIfUnused, and deletes the thumbnail file and the saved post row. It then sets the
 * post's status to 2 and sends message 4. An unsuccessful response or an error calls task.fail,
 * which does nothing for a cancelled task.
 */
package cn.talnerex.moment.core;

import java.io.File;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.io.FileCopier;

class UploadSubscriber extends EmptySubscriber<Response<Void>> {
  final MomentUploadTask task;

  UploadSubscriber(MomentUploadTask task) {
    this.task = task;
  }

  @Override public void a(Response<Void> response) {
    if (response.isSuccess()) {
      File file = task.getFile();
      AppDirs.release(file);
      AppDirs.deleteIfUnused(file);
      FileCopier.delete(new File(task.task.post.getThumbnail()));
      SessionManager.getCore().getDatabaseComponent().getPostInfoDao().deleteByKey(task.task.post.getId());
      task.task.post.setStatus(2);
      task.manager.mainHandler.obtainMessage(4, task.task.post).sendToTarget();
    } else {
      task.fail();
    }
  }

  @Override public void a(Throwable throwable) {
    task.fail();
  }
}
