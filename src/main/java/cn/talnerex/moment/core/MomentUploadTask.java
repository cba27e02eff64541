/*
 * Uploads a post's packaged file, then publishes the post with the attachment the server returns.
 * Progress, failure and success reach the UI as manager.mainHandler messages 2, 3 and 4, with
 * message 4 sent by UploadSubscriber. onSuccess parses the reply through ResponseTypeToken, calls
 * publishMoment and hands the outcome to UploadSubscriber. fail marks the post -1, sends message
 * 3, and deletes the post row through SaveResponseFunc. A cancelled task sends no progress, does
 * no success handling and sends no failure message.
 */
package cn.talnerex.moment.core;

import android.os.Message;

import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.UploadRequest;
import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.SchedulerUtils;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传动态文件的请求
 */
class MomentUploadTask extends UploadRequest {

  final MomentManager manager;
  final PendingTask task;

  MomentUploadTask(MomentManager manager, int sessionId, PendingTask task) {
    super(sessionId, new File(task.post.getPackaged()), 6007, ImageType.MJPEG_IMAGE);
    this.manager = manager;
    this.task = task;
  }

  @Override public void onProgress(long uploadBytes, long totalBytes) {
    if (task.isCancelled()) return;

    Message request = manager.mainHandler.obtainMessage(2);
    request.obj = task.post;
    // Scaled to 0..99, so this never reports 100: 50 of 100 bytes gives 49.5, which is cast to 49,
    // and all bytes give 99.
    request.arg1 = (int) ((float) uploadBytes / totalBytes * 99f);
    request.sendToTarget();
  }

  @Override protected void onError(Throwable error) {
    fail();
  }

  @Override protected void onSuccess(String response) {
    if (task.isCancelled()) return;

    Type typeToken = new ResponseTypeToken(this).b();
    ApiResult<MJpegImageAttachment> result = new com.a.a.k().a(response, typeToken);

    if (result.isSuccess() && result.getPayload() != null) {

      MJpegImageAttachment attachment = result.getPayload();

      // A missing audio value is published as an empty string.
      AppComponent.getInstance().getEventRepository().publishMoment(task.post.getText(),
          task.post.getDir(),
          attachment.getBigVideo(),
          attachment.getSmallVideo(),
          attachment.getThumbnail(),
          attachment.getAudio() == null ? "" : attachment.getAudio())
          .b(SchedulerUtils.getAppScheduler())
          .b(new UploadSubscriber(this));

    } else {
      fail();
    }
  }

  final void fail() {
    if (task.isCancelled()) return;
    // Status -1 marks the failure on the post object sent with message 3.
    task.post.setStatus(-1);
    manager.mainHandler.obtainMessage(3, task.post).sendToTarget();

    f.c_2.b(task.post)
        .d(SaveResponseFunc.getInstance())
        .b(new EmptySubscriber());
  }

  /**
   * Removes the failed post from PostInfoDao; the null return only satisfies the chain step.
   */
  static Object saveResponse(PostInfo post) {
    SessionManager.getCore().getDatabaseComponent().getPostInfoDao().delete(post);
    return null;
  }
}
