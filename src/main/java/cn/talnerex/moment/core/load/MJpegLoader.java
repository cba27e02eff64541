/*
 * Serves two display paths. load() fills an MJpegImageView with frames, first from an in-memory
 * LRU keyed by URL and otherwise from a loader request that fetches the preview URL, decodes video
 * frames, stores them zipped on disk and fills the LRU through CachingViewTarget. loadPicture()
 * and loadPictureFromFile() build a VideoDecoder in a chain and apply it to a Picture3DView only
 * if the view still exists and its tag still equals the URL. recycle() clears a view and recycles
 * its bitmaps only when no cache entry shares the array.
 */
package cn.talnerex.moment.core.load;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.widget.ProgressBar;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.video.VideoDecoder;
import cn.talnerex.moment.widget.MJpegImageView;
import cn.talnerex.moment.widget.Picture3DView;

import com.bumptech.glide.load.c.v;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class MJpegLoader {

    /**
     * LruCache counts one unit per entry by default, so this holds up to six URLs. recycle()
     * checks it before freeing any bitmaps.
     */
    static final LruCache<String, FrameCacheEntry> frameCache = new LruCache<>(6);

    private static final com.bumptech.glide.load.c.b.g_2<String> urlLoader = UrlFetcherFactory.getInstance();

    /**
     * Built from the URL fetcher factory with null as the second argument, so its fetches come
     * from buildFetcher.
     */
    private static final com.bumptech.glide.load.c.h_2<String> streamLoader = new com.bumptech.glide.load.c.h_2<>(urlLoader, null);

    /**
     * A source encoder reporting an empty id, built once and shared by every request.
     */
    private static final com.bumptech.glide.load.c.k emptyIdProvider = new EmptyIdLoadProvider(new v(), null);

    /**
     * Every fetch targets the preview form of the URL, whatever width and height are asked for.
     */
    static com.bumptech.glide.load.a.c_2 buildFetcher(String url, int width, int height) {
        return new com.bumptech.glide.load.a.f_2(new com.bumptech.glide.load.c.e_2(FileServiceApi.getPreviewUrl(url)));
    }

    public static void load(Activity activity, MJpegImageView imageView, ProgressBar progressBar, String url, int frameDelay) {
        loadInternal(activity, imageView, progressBar, url, frameDelay);
    }

    public static void load(Fragment fragment, MJpegImageView imageView, ProgressBar progressBar, String url, int frameDelay) {
        loadInternal(fragment, imageView, progressBar, url, frameDelay);
    }

    /**
     * The context decides which request manager scopes the load. An Activity takes the Context
     * branch, and anything that is neither a Context nor a Fragment is rejected.
     */
    private static void loadInternal(Object context, MJpegImageView imageView, ProgressBar progressBar, String url, int frameDelay) {
        // An empty URL returns at once, leaving the view and the progress bar untouched.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        com.bumptech.glide.RequestManager requestManager;
        if (context instanceof Context) {
            requestManager = com.bumptech.glide.h_2.b((Context) context);
        }
        else if (context instanceof Fragment) {
            requestManager = com.bumptech.glide.h_2.a((Fragment) context);
        }
        else {
            throw new IllegalArgumentException("Unsupported context: " + context);
        }
        // The view is tagged with the URL before either branch runs; recycle() later clears this
        // tag.
        imageView.setTag(R.id.image_url, url);
        FrameCacheEntry entry = frameCache.get(url);
        // On a miss, the progress bar is shown and a full request starts. On a hit, the frames are
        // set at once using the delay stored in the entry, which can differ from the frameDelay
        // passed now.
        if (entry == null) {

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Downloaded video goes through VideoFrameDecoder, is written to disk by
            // BitmapZipEncoder and is read back by FileFrameDecoder. The loader's own memory cache
            // is skipped, so frameCache is the only in-memory copy this path fills.
            requestManager.using(streamLoader, com.bumptech.glide.load.model.ImageVideoWrapper.class)
                    .load(url)
                    .as(Bitmap[].class)
                    .encoder(BitmapZipEncoder.INSTANCE)
                    .sourceEncoder(emptyIdProvider)
                    .decoder(VideoFrameDecoder.INSTANCE)
                    .cacheDecoder(FileFrameDecoder.INSTANCE)
                    .skipMemoryCache(true)
                    .animate(android.R.anim.fade_in)

                    .into(new CachingViewTarget(imageView, frameDelay, frameDelay, url, progressBar));
        }
        else {

            imageView.setFrames(entry.frames, entry.delay);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Evicting entries does not recycle their bitmaps, since the cache has no removal hook. Views
     * showing those frames keep them.
     */
    public static void clearCache() {
        frameCache.evictAll();
    }

    public static void recycle(MJpegImageView imageView) {

        Bitmap[] frames = imageView.getFrames();
        if (frames != null) {
            boolean referenceless = true;
            // check reference in LRU cache
            for (Iterator<FrameCacheEntry> iterator = frameCache.snapshot().values().iterator(); iterator.hasNext(); ) {
                // Identity comparison: the view's array counts as cached only if it is the very
                // object in an entry, as set by the hit path or by CachingViewTarget.
                if (frames == iterator.next().frames) {
                    referenceless = false;
                    break;
                }
            }

            // Bitmaps still held by a cache entry stay alive, because a later cache hit may show
            // them in another view.
            if (referenceless) {
                for (Bitmap frame : frames) {
                    if (frame != null) {
                        frame.recycle();
                    }
                }
            }
        }

        imageView.setFrames(null, 1);

        com.bumptech.glide.h_2.a(imageView);

        imageView.setTag(R.id.image_url, null);
    }

    /**
     * Clearing the viewer and setting the tag first means that a result for an older URL fails the
     * tag check in applyViewer and is stopped.
     */
    public static void loadPicture(Picture3DView picture3DView, String url, int frames) {
        picture3DView.setTag(url);
        picture3DView.setViewer(null);

        // Only a weak reference enters the chain, so a pending download does not keep the view
        // reachable.
        WeakReference<Picture3DView> picture3DViewRef = new WeakReference<>(picture3DView);

        // The chain is given the app scheduler and then the main scheduler before ViewerAction and
        // the error logger are attached.
        loadPictureObservable(url, frames)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(ViewerAction.of(picture3DViewRef, url), ErrorTraceLogger.getInstance());
    }

    /**
     * A viewer whose view is gone, or whose view is now tagged with another URL, is stopped
     * instead of attached. For example, a view rebound from URL A to URL B drops the late result
     * for A.
     */
    static void applyViewer(Reference<Picture3DView> picture3DViewRef, String url, VideoDecoder viewer) {
        Picture3DView imageView = picture3DViewRef.get();
        if (imageView != null && url.equals(imageView.getTag())) {
            imageView.setViewer(viewer);
        }
        else {
            viewer.requestStop();
        }
    }

    public static void loadPictureFromFile(Picture3DView picture3DView, String fileUrl, int frames) {
        picture3DView.setTag(fileUrl);
        picture3DView.setViewer(null);

        WeakReference<Picture3DView> picture3DViewRef = new WeakReference<>(picture3DView);
        // The string itself is treated as the video path, so no download step runs on this path.
        f.c_2.b(fileUrl)
                .d(StringViewerMapper.of(frames))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(ViewerCallbackAction.of(picture3DViewRef, fileUrl), ErrorTraceSubscriber.getInstance());
    }

    static VideoDecoder createViewer(int frames, String videoPath) {
        return new VideoDecoder(videoPath, frames);
    }

    /**
     * Runs the same reference and tag check as applyViewer, for results from loadPictureFromFile.
     */
    static void applyViewerCallback(Reference<Picture3DView> picture3DViewRef, String url, VideoDecoder viewer) {
        Picture3DView imageView = picture3DViewRef.get();
        if (imageView != null && url.equals(imageView.getTag())) {
            imageView.setViewer(viewer);
        }
        else {
            viewer.requestStop();
        }
    }

    /**
     * The download step yields a File, which FileViewerMapper turns into a VideoDecoder with the
     * given frame count.
     */
    private static f.c_2<VideoDecoder> loadPictureObservable(String url, int frames) {
        return f.c_2.b(url)
                .c(new DownloadToFileFunc())
                .d(FileViewerMapper.of(frames));
    }

    static VideoDecoder createViewer(int frames, File videoFile) {
        return new VideoDecoder(videoFile.getPath(), frames);
    }

    /**
     * Runs the same download step without building a viewer, so a cached URL returns its file
     * without a network request.
     */
    public static f.c_2<File> downloadFile(String url) {
        return f.c_2.b(url)
                .c(new DownloadToFileFunc());
    }
}
