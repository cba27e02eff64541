/*
 * Shows single frames from the first video track of a file on a Surface and moves the shown
 * position by offsets or drag velocities. Public methods post numbered messages (1 listener, 2
 * surface, 3 seek, 4 decode, 5 release) to a handler on its own HandlerThread, and DecoderHandler
 * routes them to dispatchMessage, so codec and extractor work after construction runs on that
 * thread. A set listener handler gets message 1 with width and height from updateCrop, and message
 * 2 when a codec renders its first frame. requestStop, also called from finalize, clears pending
 * work and posts the release.
 */
package cn.talnerex.moment.video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoDecoder{

  private MediaExtractor extractor;
  private MediaCodec codec;
  private MediaFormat format;
  private MediaCodec.BufferInfo bufferInfo;

  private long durationUs;
  private int videoWidth;
  private int videoHeight;
  /**
   * Position that seekByDelta last decoded; -1 until its first decode.
   */
  private long lastSeekUs;
  /**
   * Microsecond position readFrame seeks to; prepare starts it at half the duration and
   * seekByDelta keeps it within 0 to durationUs - 1.
   */
  private long seekPositionUs;
  /**
   * False until the current codec renders a frame; stopCodec resets it so each new codec sends
   * message 2 once.
   */
  private boolean outputRendered;

  private boolean released;
  private boolean decoding;
  private Handler listener;
  private final Handler handler;
  /**
   * Set once the decoder is released or DecoderHandler finds it collected; requestStop then posts
   * nothing.
   */
  final AtomicBoolean destroyed = new AtomicBoolean();
  private final int mode;

  public VideoDecoder(String videoPath, int mode) {
    this.seekPositionUs = -1;
    this.lastSeekUs = -1;
    this.extractor = new MediaExtractor();
    this.bufferInfo = new MediaCodec.BufferInfo();

    // thread already exists here because field initializers run before the constructor body,
    // wherever the field is written.
    this.thread.start();
    // The handler reaches this decoder through a WeakReference; once it is cleared, DecoderHandler
    // sets destroyed and quits the thread.
    final Reference r = new WeakReference(this);
    this.handler = new DecoderHandler(this, thread.getLooper(), r);

    this.mode = mode;
    // prepare runs on the constructing thread; the listener is still null, so no size message goes
    // out yet.
    this.prepare(videoPath);
  }

  final HandlerThread thread = new HandlerThread("Picture3DViewer", -16);

  private void prepare(String videoPath) {
    MediaExtractor extractor = this.extractor;
    try {
      extractor.setDataSource(videoPath);
      final int trackCount = extractor.getTrackCount();
      MediaFormat single = null;
      int trackIndex = 0;
      while (trackIndex < trackCount) {
        MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
        // The first track whose MIME starts with video/ is used; later video tracks are ignored.
        if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
          single = trackFormat;
          extractor.selectTrack(trackIndex);
          break;
        }
        trackIndex++;
      }

      if (single == null) {
        this.requestStop();
        return;
      }
      this.format = single;
      this.durationUs = single.getLong(MediaFormat.KEY_DURATION);
      // Start in the middle: a 10,000,000 µs video begins at 5,000,000 µs.
      this.seekPositionUs = durationUs / 2;
      this.videoWidth = single.getInteger(MediaFormat.KEY_WIDTH);
      this.videoHeight = single.getInteger(MediaFormat.KEY_HEIGHT);
    } catch (IOException e) {
    }
    // An IOException leaves format null, so updateCrop is skipped and startDecoding never creates
    // a codec.
    if (this.format != null) {
      updateCrop(this.format);
    }
  }

  public long getDuration() {
    return durationUs;
  }

  void dispatchMessage(Message msg) {
    // After release every message, including a late seek or decode, is dropped.
    if (this.released) {
      return;
    }
    switch (msg.what) {
      case 0:
        this.prepare((String) msg.obj);
        break;
      case 1:
        this.listener = (Handler) msg.obj;
        break;
      case 2:
        startDecoding((Surface) msg.obj);
        break;
      case 3:
        seekByDelta(msg.arg1);
        break;
      case 4:
        readFrame();
        break;
      case 5:
        this.release();
        break;
      default:
    }
  }

  public void setListener(Handler handler) {
    this.handler.obtainMessage(1, handler).sendToTarget();
  }

  public void setSurface(Surface surface) {
    this.handler.obtainMessage(2, surface).sendToTarget();
  }

  private void startDecoding(Surface surface) {
    // Any previous codec is stopped first, so each new surface gets a fresh decoder.
    this.stopCodec();
    if (surface != null && this.format != null && !this.released) {
      try {
        this.codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        this.codec.configure(format, surface, null, 0);
        this.codec.setVideoScalingMode(2);
        this.codec.start();
        this.decoding = true;
      } catch (Exception e) {
        // On failure codec stays null, so isReady is false and the readFrame calls below do
        // nothing.
        this.codec = null;
      }
      this.readFrame();
      // Four further passes at 100, 300, 600 and 900 ms repeat readFrame at the same position,
      // giving the codec more chances to render the first frame.
      this.handler.sendEmptyMessageDelayed(4, 100);
      this.handler.sendEmptyMessageDelayed(4, 300);
      this.handler.sendEmptyMessageDelayed(4, 600);
      this.handler.sendEmptyMessageDelayed(4, 900);
    }
  }

  private void stopCodec() {
    if(this.codec != null){
      // Reset so the next codec's first frame notifies the listener again.
      this.outputRendered = false;
      this.decoding = false;
      try {
        codec.stop();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        codec.release();
      }

      this.codec = null;
    }
  }

  private boolean isReady(){
    return this.videoWidth != 0 && this.videoHeight != 0
        && !this.released && codec != null
        && this.decoding;
  }

  public void seekByOffset(int offsetX, int offsetY) {
    // Mode 2 seeks by the vertical offset, other modes by the horizontal one; seekByDelta adds the
    // value as microseconds.
    offsetX = mode != 2 ? offsetX : offsetY;
    this.handler.obtainMessage(3, offsetX, 0).sendToTarget();
  }

  private void seekByDelta(int delta) {
    if (this.isReady()) {
      // With duration 10,000,000 µs, position 9,990,000 and delta 50,000, the clamp gives
      // 9,999,999.
      this.seekPositionUs = Math.max(0L, Math.min(seekPositionUs + delta, this.durationUs - 1));
      // Only decode a new frame once the position moved at least 30 ms.
      if(this.lastSeekUs == -1
          || Math.abs(this.seekPositionUs - this.lastSeekUs) >= 30000){
        // Small deltas still move the position, so they add up: from 5,000,000, steps of 20,000
        // decode at 5,040,000, not 5,020,000.
        this.lastSeekUs = this.seekPositionUs;
        this.readFrame();
      }
    }
  }

  public void seekByDrag(float vx, float vy) {
    // The axis is the reverse of seekByOffset: mode 2 uses x, other modes y, both negated.
    vx = this.mode == 2 ? -vx : -vy;
    if(!(Math.abs(vx) < 0.05f)){
      // Speeds under 0.05 in magnitude are ignored; otherwise v 0.3 on a 6,000,000 µs video gives
      // an offset of 60,000 µs.
      int offset = (int) (vx * this.durationUs / 30);
      this.handler.obtainMessage(3, offset, 0).sendToTarget();
    }
  }

  public void renderFrame() {
    this.handler.sendEmptyMessage(4);
  }

  private void readFrame() {
    if(this.isReady()){
      final MediaExtractor extractor = this.extractor;
      final MediaCodec codec = this.codec;
      // Seeks to the closest sync sample, so the shown frame is that key frame rather than the
      // exact position.
      extractor.seekTo(this.seekPositionUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
      int index = -1;
      try {
        // Waits up to 10 ms; an exception or timeout leaves index -1 and no sample is fed.
        index = codec.dequeueInputBuffer(TimeUnit.MILLISECONDS.toMicros(10));
      }catch (Exception e){
        e.printStackTrace();
      }
      if (index >= 0) {
        ByteBuffer input = codec.getInputBuffers()[index];
        int limit = extractor.readSampleData(input, 0);
        if (limit >= 0) {
          codec.queueInputBuffer(index, 0, limit, extractor.getSampleTime(), 0);
          codec.getInputBuffers()[index].clear();
          // Each drainOutput call waits up to 10 ms, so the loop polls for about a second at most.
          int retry = 100;
          while (this.drainOutput() && retry > 0) {
            retry--;
          }
        }
      }
    }
  }

  // Returns true while the caller should keep polling for output.
  private boolean drainOutput() {
    int outIndex = codec.dequeueOutputBuffer(this.bufferInfo,
        TimeUnit.MILLISECONDS.toMicros(10));
    // A format change updates the size and asks the caller to poll again.
    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
      this.updateCrop(codec.getOutputFormat());
      return true;
    }else if(outIndex < 0){
      // No output yet: keep polling only while decoding.
      return this.decoding;
    }else{
      if(Build.VERSION.SDK_INT >= 21){
        // On API 21 and later the buffer is rendered with its presentation time converted from µs
        // to ns; older versions render it immediately.
        codec.releaseOutputBuffer(outIndex, this.bufferInfo.presentationTimeUs * 1000L);
      }else{
        codec.releaseOutputBuffer(outIndex,true);
      }
      if(!this.outputRendered && this.listener != null){
        this.listener.sendEmptyMessage(2);
      }
      this.outputRendered = true;
    }
    return false;
  }

  private void updateCrop(MediaFormat fmt) {
    boolean hasCrop = fmt.containsKey(MediaFormat.KEY_CROP_RIGHT)
        && fmt.containsKey(MediaFormat.KEY_CROP_LEFT)
        && fmt.containsKey(MediaFormat.KEY_CROP_BOTTOM)
        && fmt.containsKey(MediaFormat.KEY_CROP_TOP);
    // Crop bounds are inclusive, so right 1919 and left 0 give width 1920; without all four crop
    // keys the plain width and height are used.
    this.videoWidth = hasCrop
        ? fmt.getInteger(MediaFormat.KEY_CROP_RIGHT)
        - fmt.getInteger(MediaFormat.KEY_CROP_LEFT)
        + 1
        : fmt.getInteger(MediaFormat.KEY_WIDTH);
    this.videoHeight = hasCrop
        ? fmt.getInteger(MediaFormat.KEY_CROP_BOTTOM)
        - fmt.getInteger(MediaFormat.KEY_CROP_TOP)
        + 1
        : fmt.getInteger(MediaFormat.KEY_HEIGHT);
    if(this.listener != null){
      this.listener.obtainMessage(1,
          videoWidth, videoHeight).sendToTarget();
    }
  }

  /**
   * Pending listener, surface, seek and decode messages are dropped before the release is queued.
   */
  public void requestStop() {
    if(!destroyed.get()){
      this.handler.removeMessages(4);
      this.handler.removeMessages(2);
      this.handler.removeMessages(1);
      this.handler.removeMessages(3);
      this.handler.sendEmptyMessage(5);
    }
  }

  private void release() {
    try {
      this.stopCodec();
      this.extractor.release();
      // released is set only if both releases succeed, while destroyed and the thread quit happen
      // regardless; HandlerThread.quit discards messages still queued.
      this.released = true;
    } catch (Exception e) {
      e.printStackTrace();
    }finally {
      this.destroyed.set(true);
      this.thread.quit();
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Posts the release unless the decoder is already destroyed.
      requestStop();
    } finally {
      super.finalize();
    }
  }
}
