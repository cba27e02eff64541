package cn.talnerex.moment.video.record;

import java.io.File;

/**
 * Where a recording goes and its video size and bit rate.
 */
public class RecordConfig {
    public final File file;
    public final int width;
    public final int height;
    public final int bitRate;

    public RecordConfig(File file, int width, int height, int bitRate) {
        this.file = file;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }
}
