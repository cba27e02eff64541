/*
 * Pairs one post with its upload request and a cancel flag. The post is either passed in or built
 * from MediaFiles with a random UUID. The upload task is created with the logged-in user's id and
 * this task. cancel() sets the flag first and then cancels the request in UploadManager.
 */
package cn.talnerex.moment.core;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.talnerex.moment.core.net.UploadManager;
import cn.talnerex.moment.core.net.UploadRequest;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.StringUtils;

class PendingTask {

    final MomentManager manager;
    final UploadRequest request;
    private final AtomicBoolean cancelled;
    final PostInfo post;

    PendingTask(MomentManager momentManager, PostInfo post) {
        this.manager = momentManager;
        this.cancelled = new AtomicBoolean();
        this.post = post;
        // Assigned last so that post is already set when MomentUploadTask receives this task.
        this.request = new MomentUploadTask(momentManager, SessionManager.getDefaultInstance().getLoginUserId(), this);
    }

    PendingTask(MomentManager momentManager, MediaFiles files) {
        this.manager = momentManager;
        this.cancelled = new AtomicBoolean();
        this.post = new PostInfo(StringUtils.randomUuid());
        this.post.setText(files.text);
        this.post.setDir(files.dir);
        // packaged and thumbnail must be non-null here, and the other files in MediaFiles are not
        // copied into the post.
        this.post.setPackaged(files.packaged.getAbsolutePath());
        this.post.setThumbnail(files.thumbnail.getAbsolutePath());
        this.request = new MomentUploadTask(momentManager, SessionManager.getDefaultInstance().getLoginUserId(), this);
    }

    void cancel() {
        cancelled.set(true);
        UploadManager.getInstance().cancel(request);
    }

    boolean isCancelled() {
        return cancelled.get();
    }
}
