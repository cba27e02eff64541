/*
 * Turns a URL into a wrapped File result. A file already in the disk cache is returned directly.
 * Otherwise the preview URL is downloaded to a temp file, which is copied into the cache through
 * FileCopyAction and then deleted, and the cached file is read back. IO failures come back wrapped
 * in the result rather than thrown.
 */
package cn.talnerex.moment.core.load;

import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.DiskCacheManager;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.util.io.FileCopier;

import e.al;
import e.an;
import e.at;
import e.av;
import e.az;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadToFileFunc implements f.c.f_2<String, f.c_2<? extends File>> {

    @Override public f.c_2<? extends File> a(String url) {
        f.c_2<? extends File> result;
        DiskCacheManager cacheManager = DiskCacheManager.getInstance();

        // A non-null file means this URL is already cached, so no network request is made.
        File videoFile = cacheManager.getFile(url);

        if (videoFile != null) {
            result = f.c_2.b(videoFile);
        }
        else {

            // The preview form of the URL is what gets downloaded, while the cache stays keyed by
            // the original URL.
            String previewUrl = FileServiceApi.getPreviewUrl(url);

            at request = new av().a(previewUrl).a();
            al client = new an().a();

            az response;
            try {
                // A network failure is returned inside the result, so the caller's chain handles
                // it instead of catching an exception.
                response = client.a(request).a();
            }
            catch (IOException e) {
                return f.c_2.b(e);
            }

            // When response.c() is false, the method returns f.c_2.b() with neither a file nor an
            // error, and the body is never opened.
            if(!response.c()) {
                return f.c_2.b();
            }

            InputStream is = response.g().c();

            // The body is first written whole to a fresh temp file in 8192-byte chunks until read
            // returns -1, so the cache copy always reads a complete local file.
            File tempDownloadFile = AppDirs.newFile(StorageDir.TEMP);
            try {
                FileOutputStream fos = new FileOutputStream(tempDownloadFile);
                byte[] buf = new byte[8192];
                for (int length; (length = is.read(buf)) != -1; ) {
                    fos.write(buf, 0, length);
                }
                fos.flush();
                fos.close();

                // The cache writer copies from the temp file, keyed by the original URL.
                cacheManager.writeFile(url, FileCopyAction.of(tempDownloadFile));

                // delete temporary file
                if (tempDownloadFile.exists()) {
                    tempDownloadFile.delete();
                }

                // Reading the cache again gives the cache's own file, not the temp file that was
                // just deleted. A null here returns no file.
                videoFile = cacheManager.getFile(url);
                if (videoFile == null) {
                    result = f.c_2.b();
                }
                else {
                    result = f.c_2.b(videoFile);
                }
            }
            catch (IOException e) {
                // If writing fails, the partial temp file is removed before the exception is
                // wrapped into the result.
                if (tempDownloadFile.exists()) {
                    tempDownloadFile.delete();
                }
                result = f.c_2.b(e);
            }
            finally {
                // The body stream is closed on every path after the response check. A failure to
                // close it is only printed.
                try {
                    is.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reports copy success as a boolean instead of throwing, which is the value FileCopyAction
     * hands back.
     */
    static boolean copyFile(File file, File newFile) {
        boolean result = true;
        try {
            FileCopier.copy(file, newFile);
        }
        catch (IOException e) {
            result = false;
        }
        return result;
    }
}
