/*
 * Keeps the in-memory list of local posts and their pending uploads, and reports each change to
 * weakly held listeners; static methods call the event repository and write results into the
 * DynamicInfo DAO. Posts are read from the PostInfo DAO by loadMoments, and notifyLoaded fills the
 * list and sets the flag that stops further loads. An upload is registered by post id, saved with
 * status 1 on the app scheduler, announced to the main handler and handed to UploadManager. Media
 * are first prepared by prepareUpload, which copies the files, compresses the video and zips the
 * result.
 */
package cn.talnerex.moment.core;

import android.os.Handler;
import android.os.Looper;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.DynamicInfoDao;
import cn.talnerex.moment.core.database.dao.PostInfoDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.UploadManager;
import cn.talnerex.moment.media.video.VideoCompressor;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.GeoLocator;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.util.io.ZipUtils;
import f.c_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MomentManager {

    private final Object lock = new Object();

    /**
     * Only the keys are read; every value is the lock object. With weak keys, a listener that
     * nothing else references can drop out of the map.
     */
    private final WeakHashMap<MomentListener, Object> listeners = new WeakHashMap<>();

    /**
     * getMoments and notifyLoaded hand out this same list object, so changes made here show
     * through to callers.
     */
    private final List<PostInfo> moments = new LinkedList<>();

    /**
     * Upload tasks by post id, kept from addUpload or addMoment until cancelMoment, deleteMoment
     * or notifyDeleted removes them; a second task with the same id replaces the first entry.
     */
    private final Map<String, PendingTask> pendingUploads = new HashMap<>();

    /**
     * Set by notifyLoaded and never cleared here, so after that loadMoments returns at once.
     */
    private boolean loaded;

    Handler mainHandler = new CallbackHandler(this, Looper.getMainLooper());

    MomentManager() {
    }

    public void addListener(MomentListener listener) {
        listeners.put(listener, lock);
    }

    public void removeListener(MomentListener listener) {
        listeners.remove(listener);
    }

    public List<PostInfo> getMoments() {
        return moments;
    }

    /**
     * Adds the post only if no equal one is already in the list, but tells the listeners in either
     * case.
     */
    void notifyAdded(PostInfo info) {
        if (!moments.contains(info)) {
            moments.add(info);
        }

        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onAdded(info);
            }
        }
    }

    void notifyProgress(PostInfo info, int code) {
        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onProgress(info, code);
            }
        }
    }

    void notifyChanged(PostInfo info) {
        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onChanged(info);
            }
        }
    }

    /**
     * Drops the post from the list and the pending map before telling listeners, so a listener
     * that queries the manager already sees it gone.
     */
    void notifyDeleted(PostInfo info) {
        moments.remove(info);

        pendingUploads.remove(info.getId());

        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onDeleted(info);
            }
        }
    }

    /**
     * loadMoments must start on the main thread; from any other thread the call is posted to
     * mainHandler and runs later.
     */
    void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadMoments();
        } else {
            mainHandler.post(MomentRefreshTask.create(this));
        }
    }

    final void loadMoments() {
        if (loaded) {
            return;
        }

        // Reads the stored posts through PostListExtractor, with the app and main schedulers given
        // to the chain, and hands the list to a ListCallback for this manager. Until loaded is
        // set, a second call starts another query.
        c_2.b((Object) null)
            .d(PostListExtractor.getInstance())
            .b(SchedulerUtils.getAppScheduler())
            .a(SchedulerUtils.getMainScheduler())
            .b(new ListCallback(this));
    }

    /**
     * A post still marked 1 when the posts are read is changed to -1, so no loaded post appears to
     * be mid-upload; the whole list then goes to the DAO's b() and is returned. Example: statuses
     * 0, 1, -1 come back as 0, -1, -1.
     */
    static List queryPostInfos(Object unused) {
        PostInfoDao dao = SessionManager.getCore().getDaoSession().getPostInfoDao();
        List<PostInfo> postInfos = dao.j();
        for (PostInfo info : postInfos) {
            if (info.getStatus() == 1) {
                info.setStatus(-1); // 上传失败

            }
        }
        dao.b(postInfos);
        return postInfos;
    }

    /**
     * Replaces the contents rather than the list, so references from getMoments stay valid; null
     * data leaves it empty. Listeners get the list itself, not a copy.
     */
    void notifyLoaded(List<PostInfo> data) {
        loaded = true;
        moments.clear();
        if (data != null) {
            moments.addAll(data);
        }

        List<PostInfo> immutablePostInfos = moments;
        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onLoaded(immutablePostInfos);
            }
        }
    }

    /**
     * The task is registered before submission so cancelMoment or deleteMoment can find it by id
     * even before persistUpload runs.
     */
    public void addUpload(MediaFiles mediaFiles) {
        PendingTask task = new PendingTask(this, mediaFiles);
        pendingUploads.put(task.post.getId(), task);
        submitUpload(task);
    }

    /**
     * Resubmits an existing post: release() is called on it first, then it is registered and
     * submitted like a new upload.
     */
    public void addMoment(PostInfo info) {
        info.release();

        PendingTask task = new PendingTask(this, info);
        pendingUploads.put(info.getId(), task);
        submitUpload(task);
    }

    private void submitUpload(PendingTask task) {
        c_2.b(task)
            .d(SubmitUploadFunc.create(this))
            .b(SchedulerUtils.getAppScheduler())
            .b(new EmptySubscriber());
    }

    Object persistUpload(PendingTask task) {
        // Any status other than 0 counts as an update. Example: a failed post (-1) sends message
        // 3, while a post at 0, as cancelMoment leaves it, sends message 1.
        boolean update = task.post.getStatus() != 0;
        task.post.setStatus(1); // 上传中

        SessionManager.getCore().getDaoSession().getPostInfoDao().c(task.post);

        mainHandler.obtainMessage(update ? 3 : 1, task.post).sendToTarget();

        UploadManager.getInstance().submit(task.request);
        return null;
    }

    /**
     * Cancels and forgets a pending task, then sets status 0 on both the task's post and the given
     * post. The post stays in the list, and this method makes no DAO call.
     */
    public void cancelMoment(PostInfo info) {
        PendingTask task = pendingUploads.remove(info.getId());
        if (task != null) {
            task.cancel();

            task.post.setStatus(0);
        }
        info.setStatus(0);
        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onChanged(info);
            }
        }
    }

    /**
     * Listeners get onCancelled, not onDeleted, and get it before the database record is removed
     * later on the app scheduler.
     */
    public void deleteMoment(PostInfo info) {
        PendingTask task = pendingUploads.remove(info.getId());
        if (task != null) {
            task.cancel();
        }
        moments.remove(info);

        for (MomentListener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onCancelled(info);

            }
        }

        c_2.b(info)
            .d(DeleteMomentFunc.create(info))
            .b(SchedulerUtils.getAppScheduler())
            .b(new EmptySubscriber());
    }

    /**
     * Only the first post's id goes to the DAO's d(); the second argument comes from the chain and
     * is not read.
     */
    static Object deleteMomentRecord(PostInfo info, PostInfo unused) {
        SessionManager.getCore().getDaoSession().getPostInfoDao().d(info.getId());
        return null;
    }

    /**
     * Returns null when the response has no data, otherwise the data's item list. Items get the
     * list's flag only when the response succeeded, so a failed response that carries data returns
     * its items unflagged.
     */
    private static List<DynamicInfo> extractItems(Response<DynamicList> response) {
        DynamicList data = response.getData();
        final List<DynamicInfo> infos;
        if (data == null) {
            infos = null;
        } else {
            infos = data.getDynamicInfos();
            if (response.isSuccess() && infos != null) {
                for (DynamicInfo info : infos) {
                    info.setFlag(data.getFlag());
                }
            }
        }
        return infos;
    }

    /**
     * Loads a page for the flag with the cached location; DynamicInfoExtractor stores the items,
     * and the chain yields the DynamicList.
     */
    public static c_2<DynamicList> fetchDynamicInfo(String flag) {
        return AppComponent.getInstance()
            .getEventRepository()
            .loadDynamics(flag, GeoLocator.getCachedLocation())
            .d(DynamicInfoExtractor.getInstance());
    }

    /**
     * On failure nothing is stored, yet the response's data is still returned, and it may be null.
     */
    static DynamicList cacheDynamicInfo(Response<DynamicList> response) {
        if (response.isSuccess()) {
            DynamicInfoDao dao = SessionManager.getCore().getDaoSession().getDynamicInfoDao();
            List<DynamicInfo> infos = extractItems(response);
            if (infos != null) {
                dao.a(infos);
            }
        }
        return response.getData();
    }

    public static c_2<DynamicList> fetchLatestDynamicInfo() {
        return AppComponent.getInstance()
            .getEventRepository()
            .loadDynamics("", GeoLocator.getCachedLocation())
            .d(DynamicInfoCacheFunc.getInstance());
    }

    /**
     * Differs from cacheDynamicInfo only by calling the DAO's k() before storing; on failure
     * neither k() nor a() runs.
     */
    static DynamicList clearAndCacheDynamicInfo(Response<DynamicList> response) {
        if (response.isSuccess()) {
            DynamicInfoDao dao = SessionManager.getCore().getDaoSession().getDynamicInfoDao();
            dao.k();

            List<DynamicInfo> infos = extractItems(response);
            if (infos != null) {
                dao.a(infos);
            }
        }
        return response.getData();
    }

    public static c_2<Response<DynamicInfo>> fetchComments(String key) {
        return AppComponent.getInstance()
            .getEventRepository()
            .loadDynamic(key)
            .d(ResponseCacheFunc.getInstance());
    }

    static Response cacheResponseData(Response response) {
        if (response.isSuccess()) {
            SessionManager.getCore().getDaoSession().getDynamicInfoDao().c((DynamicInfo) response.getData());
        }
        return response;
    }

    /**
     * The response first becomes its success flag, then onBlogDeleted acts on that flag for this
     * key.
     */
    public static c_2<Boolean> deleteBlog(final String key) {
        return AppComponent.getInstance()
            .getEventRepository()
            .deleteBlog(key)
            .d(ResponseDataMapper.getInstance())
            .d(BlogDeletedMapper.create(key));
    }

    public static c_2<Response<Void>> markRead(String key) {
        return AppComponent.getInstance()
            .getEventRepository()
            .markRead(key)
            .d(CommentCountFunc.create(key));
    }

    /**
     * Looks the record up by key and, when it is missing, creates one with that article id. Its
     * read count then rises by one (4 becomes 5) and it is written back with c(). A failed
     * response changes nothing.
     */
    static Response incrementCommentCount(String key, Response response) {
        if (response.isSuccess()) {
            DynamicInfoDao dao = SessionManager.getCore().getDaoSession().getDynamicInfoDao();
            DynamicInfo info = (DynamicInfo) dao.b(key);
            if (info == null) {
                info = new DynamicInfo();
                info.setArticleId(key);
            }
            info.setReadNum(info.getReadNum() + 1);
            dao.c(info);
        }
        return response;
    }

    public static c_2<Boolean> fetchLikeStatus(String key) {
        return AppComponent.getInstance()
            .getEventRepository()
            .reply(key)
            .d(LikeStatusFunc.create(key));
    }

    /**
     * Same lookup-or-create path as incrementCommentCount, but it raises the reply count and
     * returns the success flag instead of the response.
     */
    static Boolean updateLikeStatus(String key, Response response) {
        if (response.isSuccess()) {
            DynamicInfoDao dao = SessionManager.getCore().getDaoSession().getDynamicInfoDao();
            DynamicInfo info = (DynamicInfo) dao.b(key);
            if (info == null) {
                info = new DynamicInfo();
                info.setArticleId(key);
            }
            info.setReplyNum(info.getReplyNum() + 1);
            dao.c(info);
        }
        return response.isSuccess();
    }

    /**
     * Goes to the cache repository, and the arguments are passed as type, then id, then the fixed
     * 3.
     */
    public static c_2<Response<Void>> reportPost(String id, int type) {
        return AppComponent.getInstance()
            .getCacheRepository()
            .addReport(type, id, 3);
    }

    /**
     * On true, the key goes to the DAO's d() and "blog_deleted_event" is posted with the key as
     * its only argument; false does neither.
     */
    static Boolean onBlogDeleted(String key, Boolean success) {
        if (success) {
            SessionManager.getCore().getDaoSession().getDynamicInfoDao().d(key);

            MomentApplication.getComponent()
                .getEventBus()
                .post("blog_deleted_event", new Object[]{key});
        }
        return success;
    }

    /**
     * Builds MediaFiles from the arguments, then runs compressMedia and zipUpload in that order.
     * Each of those returns a c_2 built from either the files or the exception.
     */
    public static c_2<MediaFiles> prepareUpload(final String id, final File videoFile, final File thumbnailFile, final File voiceFile) {
        return c_2.b((Object) null)
            .d(UploadFilesMapper.create(id, videoFile, thumbnailFile, voiceFile))
            .c(UploadPreparer.getInstance())
            .c(UploadZipper.getInstance());
    }

    static MediaFiles buildUploadInfo(String id, File videoFile, File thumbnailFile, File voiceFile, Object unused) {
        MediaFiles uploadFiles = new MediaFiles();
        uploadFiles.text = id;
        uploadFiles.source = videoFile;
        uploadFiles.thumbnail = thumbnailFile;
        uploadFiles.audio = voiceFile;
        return uploadFiles;
    }

    /**
     * Copies the video and thumbnail into new upload files, then compresses the copy. A failing
     * step returns its exception at once, and fields already set keep pointing at their copies.
     * For example, a failed thumbnail copy leaves source set to the bv_ copy.
     */
    static c_2<MediaFiles> compressMedia(MediaFiles uploadFiles) {
        File mediaFile = AppDirs.buildFile(StorageDir.UPLOADS, "bv_", null);
        try {
            FileCopier.copy(uploadFiles.source, mediaFile);
            uploadFiles.source = mediaFile;
        } catch (IOException e) {
            return c_2.b(e);
        }

        File thumbnailFile = AppDirs.buildFile(StorageDir.UPLOADS, "t_", null);
        try {
            FileCopier.copy(uploadFiles.thumbnail, thumbnailFile);
            uploadFiles.thumbnail = thumbnailFile;
        } catch (IOException e) {
            return c_2.b(e);
        }

        File smallVideoFile = AppDirs.buildFile(StorageDir.UPLOADS, "sv_", null);
        try {
            // Reads the copied video, so the copy above must succeed first; any Throwable here,
            // not only an IOException, ends the preparation.
            new VideoCompressor().compress(mediaFile.getPath(), smallVideoFile.getPath(), 360, 640, 522240, 10);
            uploadFiles.compressed = smallVideoFile;
        } catch (Throwable e) {
            return c_2.b(e);
        }

        // Audio is optional: null skips the copy, and a failed copy is only printed, so audio
        // stays on the original file.
        if (uploadFiles.audio != null) {
            File voiceFile = AppDirs.buildFile(StorageDir.UPLOADS, "a_", null);
            try {
                FileCopier.copy(uploadFiles.audio, voiceFile);
                uploadFiles.audio = voiceFile;
            } catch (IOException e) {
                // ignore
                e.printStackTrace();
            }
        }

        return c_2.b(uploadFiles);
    }

    static c_2<MediaFiles> zipUpload(MediaFiles uploadFiles) {
        // The archive path is set before zipping, so it stays on the files even if zipping fails.
        uploadFiles.packaged = AppDirs.buildFile(StorageDir.UPLOADS, null, ".zip");
        try {
            ZipUtils.zip(uploadFiles.packaged,
                uploadFiles.source,
                uploadFiles.compressed,
                uploadFiles.thumbnail,
                uploadFiles.audio);
        } catch (IOException e) {
            return c_2.b(e);
        }
        return c_2.b(uploadFiles);
    }
}
