/*
 * Each value is a slash-wrapped path: ROOT is "/" and CACHE is "/cache/". File resolves these
 * under the root, so CACHE maps to root/cache.
 */
package cn.talnerex.moment.core;

public enum StorageDir {

    /**
     * Must stay first, since the other constants read ROOT.value in their constructors.
     */
    ROOT(""),
    CACHE(ROOT, "cache"),
    DOWNLOADS(ROOT, "downloads"),
    UPLOADS(ROOT, "uploads"),
    TEMP(ROOT, "temp"),
    DATABASES(ROOT, "db");
    String value;

    StorageDir(String parentDir) {
        this.value = parentDir + "/";
    }

    StorageDir(StorageDir prefix, String name) {
        this.value = prefix.value + name + "/";
    }
}
