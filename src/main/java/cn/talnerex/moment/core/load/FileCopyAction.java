/*
 * A cache writer bound to a source file. Given the cache's output file, it copies the source into
 * it and returns whether the copy succeeded.
 */
package cn.talnerex.moment.core.load;

import java.io.File;

final class FileCopyAction implements com.bumptech.glide.load.b.b.c_2 {

    private final File target;

    private FileCopyAction(File target) {
        this.target = target;
    }

    public static com.bumptech.glide.load.b.b.c_2 of(File target) {
        return new FileCopyAction(target);
    }

    @Override public boolean a(File outFile) {
        return DownloadToFileFunc.copyFile(target, outFile);
    }
}
