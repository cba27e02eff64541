/*
 * For each subscriber whose c() reports false, calls its d() and submits a PageLoadTask to the
 * shared UploadManager. Results reach the subscriber later, through that task's callbacks.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.FileElem;
import cn.talnerex.moment.core.net.UploadManager;

class PageOnSubscribe implements f.d_2<String> {

    final ImMessageManager owner;
    final int page;
    final FileElem request;

    PageOnSubscribe(ImMessageManager owner, int page, FileElem request) {
        this.owner = owner;
        this.page = page;
        this.request = request;
    }

    @Override
    public void a(f.l<? super String> tSubscriber) {
        if (!tSubscriber.c()) {
            tSubscriber.d();
            // page goes into the task's userId parameter, and 6004 is the operation type handed to
            // UploadRequest.
            PageLoadTask loadTask = new PageLoadTask(this, page, request.getFile(),
                    6004, request.getMessageType(), tSubscriber);
            UploadManager.getInstance().submit(loadTask);
        }
    }
}
