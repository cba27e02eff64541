/*
 * Same flow as PageOnSubscribe, with operation type 6007. For a subscriber whose c() is false it
 * calls d() and submits a ProfileLoadTask to UploadManager.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.net.UploadManager;
import cn.talnerex.moment.model.MJpegImageAttachment;

class ProfileOnSubscribe implements f.d_2<MJpegImageAttachment> {

    final ImMessageManager owner;
    final int page;
    /**
     * ProfileLoadTask also reads this through owner.request to find the companion files to clean
     * up.
     */
    final MJpegImageElem request;

    ProfileOnSubscribe(ImMessageManager owner, int page, MJpegImageElem request) {
        this.owner = owner;
        this.page = page;
        this.request = request;
    }

    @Override
    public void a(f.l<? super MJpegImageAttachment> tSubscriber) {
        if (!tSubscriber.c()) {
            tSubscriber.d();
            ProfileLoadTask loadTask = new ProfileLoadTask(this, page, request.getFile(),
                    6007, request.getMessageType(), tSubscriber);
            UploadManager.getInstance().submit(loadTask);
        }
    }
}
