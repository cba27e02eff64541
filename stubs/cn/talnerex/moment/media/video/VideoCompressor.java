package cn.talnerex.moment.media.video;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the vendor's native video compressor (part of the native library, which can't be
 * had here). It can't re-encode, so the "compressed" video is the source copied as it is; the
 * requested size, bit rate and frame rate are not applied. Failures throw as the real one does.
 */
public class VideoCompressor {

    public void compress(String sourcePath, String targetPath, int width, int height, int bitRate, int frameRate)
            throws IOException {
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
