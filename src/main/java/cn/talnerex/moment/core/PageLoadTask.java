/*
 * Upload request created by PageOnSubscribe whose callbacks report to the subscriber that came
 * with it.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.UploadRequest;
import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.ApiResult;

import java.io.File;
import java.lang.reflect.Type;

class PageLoadTask extends UploadRequest {
    final PageOnSubscribe owner;
    final f.l subscriber;

    PageLoadTask(PageOnSubscribe owner, int userId, File file, int opType, ImageType imageType, f.l subscriber) {
        super(userId, file, opType, imageType);
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    protected void onError(Throwable e) {
        // The file's retain count is not released on this path.
        subscriber.a(e);
    }

    @Override
    protected void onSuccess(String result) {
        File file = getFile();
        // release assumes an earlier retain of the same path; without one it does nothing and the
        // file is deleted right away. The result of the delete is ignored.
        AppDirs.release(file);
        AppDirs.deleteIfUnused(file);
        Type type = new PageTypeToken(this).b();
        ApiResult<String> apiResult = new com.a.a.k().a(result, type);
        if (apiResult == null) {
            subscriber.a(new IllegalStateException("Upload returned no result"));
            return;
        }
        // The payload is passed before a_() is called, and only when the reply parsed into an
        // ApiResult.
        subscriber.a(apiResult.getPayload());
        subscriber.a_();
    }
}
