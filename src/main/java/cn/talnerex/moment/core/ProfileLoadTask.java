/*
 * Upload request for an MJpegImageElem whose callbacks report to the subscriber from
 * ProfileOnSubscribe. It parses the reply as an ApiResult of MJpegImageAttachment.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.UploadRequest;
import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.util.io.FileCopier;

import java.io.File;
import java.lang.reflect.Type;

class ProfileLoadTask extends UploadRequest {
    final ProfileOnSubscribe owner;
    final f.l subscriber;

    ProfileLoadTask(ProfileOnSubscribe owner, int userId, File file,
                    int opType, ImageType imageType, f.l subscriber) {
        super(userId, file, opType, imageType);
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    protected void onError(Throwable e) {
        // On error, neither the main file nor its companion files are released or cleaned up.
        subscriber.a(e);
    }

    @Override
    protected void onSuccess(String result) {
        File file = getFile();
        AppDirs.release(file);
        // The big, small, thumbnail and audio files are cleaned up only when the main file was
        // actually deleted. If that file is still retained, missing or fails to delete, they stay.
        if(AppDirs.deleteIfUnused(file)) {
            FileCopier.cleanUp(owner.request.getBigFile());
            FileCopier.cleanUp(owner.request.getSmallFile());
            FileCopier.cleanUp(owner.request.getThumbnailFile());
            FileCopier.cleanUp(owner.request.getAudioFile());
        }
        Type type = new ProfileTypeToken(this).b();
        ApiResult<MJpegImageAttachment> apiResult = new com.a.a.k().a(result, type);
        // A null parse result becomes an IllegalStateException, and no payload is passed on.
        if (apiResult == null) {
            subscriber.a(new IllegalStateException("Upload returned no result"));
            return;
        }
        subscriber.a(apiResult.getPayload());
        subscriber.a_();
    }
}
