/*
 * Manages the app's storage folders under the external files directory, and names, tracks and
 * deletes files in them. init must run first: it stores the context that getRootDir reads. It then
 * hands every StorageDir value, the app scheduler and a DirsInitSubscriber to f.c_2.a, and that
 * subscriber creates the folders and empties temp. retain, release and deleteIfUnused share a
 * per-path counter map, so a file still counted as in use is not deleted.
 */
package cn.talnerex.moment.core;

import android.content.Context;
import android.os.Environment;

import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AppDirs {

    public static void init(Context context) {
        appContext = context;
        initDirectories();
    }


    private static Context appContext;
    /**
     * Names are a two-digit year through seconds, a dash, then milliseconds. Two names built in
     * the same millisecond with the same prefix and suffix are therefore equal.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyMMddHHmmss-SSS", Locale.US);
    /**
     * Maps an absolute path to its retain count and is guarded by synchronizing on the map. A path
     * with no entry counts as unused.
     */
    private static final Map<String, Integer> openCounts = new LinkedHashMap<>();

    private static void initDirectories() {
        File root = getRootDir();
        f.c_2.a(StorageDir.values())
                .b(SchedulerUtils.getAppScheduler())
                .b(new DirsInitSubscriber(root));
    }

    public static void retain(File file) {
        retain(file.getAbsolutePath());
    }

    public static void retain(String path) {
        if (StringUtils.isNullOrEmpty(path)) return;
        synchronized (openCounts) {
            Integer count = openCounts.get(path);
            openCounts.put(path, count == null ? 1 : count + 1);
        }
    }

    public static void release(File file) {
        String path = file.getAbsolutePath();
        if (StringUtils.isNullOrEmpty(path)) return;
        synchronized (openCounts) {
            Integer count = openCounts.get(path);
            if (count == null) return;
            count = count - 1;
            // Reaching zero removes the entry, so release on an unknown path does nothing and
            // counts never go negative.
            if (count <= 0) {
                openCounts.remove(path);
            } else {
                openCounts.put(path, count);
            }
        }
    }

    /**
     * Returns true only when the file existed and delete succeeded. Example: retain twice and
     * release once leaves a count of 1, so this returns false without deleting.
     */
    public static boolean deleteIfUnused(File file) {
        boolean result = false;
        String path = file.getAbsolutePath();
        if (!StringUtils.isNullOrEmpty(path)) {
            Integer count;
            synchronized (openCounts) {
                count = openCounts.get(path);
            }
            if (count != null && count > 0) return false;
        }
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    public static File getRootDir() {
        File externalFilesDir = appContext.getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable. The fallback
        // path is built by hand and is not created here.
        if (externalFilesDir == null) {
            externalFilesDir = new File(Environment.getExternalStorageDirectory(),
                    "Android/data/" + appContext.getPackageName() + "/files/");
        }
        return externalFilesDir;
    }

    public static File getDir(StorageDir dir) {
        return new File(getRootDir(), dir.value);
    }

    public static File getCacheDir() {
        return getDir(StorageDir.CACHE);
    }

    public static File getTempDir() {
        return getDir(StorageDir.TEMP);
    }

    public static File getFile(StorageDir dir, String fileName) {
        return new File(getDir(dir), fileName);
    }

    /**
     * Example: prefix "img_" and suffix ".jpg" give img_ plus the timestamp plus .jpg, and a null
     * prefix or suffix is skipped. Only a File object is made; nothing is created on disk.
     */
    public static File buildFile(StorageDir dir, String prefix, String suffix) {
        String fileName = prefix == null ? nowTimestamp() : prefix + nowTimestamp();
        if (suffix != null) fileName += suffix;
        return new File(getDir(dir), fileName);
    }

    public static File newFile(StorageDir dir) {
        return AppDirs.buildFile(dir, null, null);
    }

    public static String nowTimestamp() {
        return timestampFormat.format(new Date());
    }
}
