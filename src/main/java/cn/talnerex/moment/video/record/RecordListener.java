package cn.talnerex.moment.video.record;

/**
 * Told when a recording starts and when its file is complete.
 */
public interface RecordListener {
    void onRecordStart();

    void onRecordFinish();
}
