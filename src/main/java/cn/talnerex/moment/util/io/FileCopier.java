package cn.talnerex.moment.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and deletes. A copy makes the destination's parent directories and replaces the
 * destination.
 */
public final class FileCopier {

    private FileCopier() {
    }

    /**
     * Returns false, copying nothing, when the source is not a readable file; true once it is
     * copied. A failed read or write throws.
     */
    public static boolean copy(File source, File dest) throws IOException {
        if (source == null || !source.isFile() || !source.canRead()) {
            return false;
        }
        InputStream in = new FileInputStream(source);
        try {
            copy(in, dest);
        } finally {
            in.close();
        }
        return true;
    }

    /**
     * Writes the rest of the stream to the file; the stream is left open.
     */
    public static void copy(InputStream in, File dest) throws IOException {
        createParent(dest);
        OutputStream out = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Makes the parent directories and an empty file, unless the file exists.
     */
    public static void createFile(File file) throws IOException {
        createParent(file);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create " + file);
        }
    }

    private static void createParent(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
    }

    /**
     * Deletes the file if it exists; null is allowed. Returns whether a file was deleted.
     */
    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes a companion file that is no longer needed; a null or missing file is skipped.
     */
    public static void cleanUp(File file) {
        delete(file);
    }
}
