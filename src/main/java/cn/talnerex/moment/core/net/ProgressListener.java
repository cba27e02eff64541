/*
 * Receives the byte count so far and a total during a body write.
 */
package cn.talnerex.moment.core.net;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
