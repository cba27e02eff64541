package cn.talnerex.moment.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.Reference;

/**
 * Holds the decoder through a weak reference, passed in, so messages reach it only while it is
 * still reachable.
 */
class DecoderHandler extends Handler {
  final Reference ref;
  final VideoDecoder owner;

  DecoderHandler(VideoDecoder owner, Looper looper, Reference r) {
    super(looper);
    this.ref = r;
    this.owner = owner;
  }

  // Forwards messages to the decoder; once it is gone, shuts the decoder thread down.
  @Override
  public void handleMessage(Message msg) {
    VideoDecoder r = (VideoDecoder) ref.get();
    if (r != null) {
      r.dispatchMessage(msg);
    } else {
      owner.destroyed.set(true);
      owner.thread.quit();
    }
  }
}
