/*
 * Recording listener that ignores the start event. On finish it asks the fragment held by the
 * Reference to process the recording, and does nothing if the reference has been cleared.
 */
package cn.talnerex.moment.view.media;

import java.lang.ref.Reference;

import cn.talnerex.moment.video.record.RecordListener;

class Camera3DWeakCallback implements RecordListener {
    final Camera3DFragment fragment;
    final Reference reference;

    Camera3DWeakCallback(Camera3DFragment fragment, Reference reference) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordFinish() {
        Camera3DFragment fragment = (Camera3DFragment) reference.get();
        if (fragment != null) {
            fragment.processRecording();
        }
    }
}
