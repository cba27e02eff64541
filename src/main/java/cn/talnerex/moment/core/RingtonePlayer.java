/*
 * Owns one MediaPlayer for a short sound tied to an Activity. refresh re-reads the ringer mode and
 * builds the player lazily; start and resume play it only when the mode allowed it and preparation
 * succeeded; close releases it. refresh, start, resume, close and onError all take the instance
 * lock, so error recovery cannot interleave with playback calls.
 */
package cn.talnerex.moment.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import cn.talnerex.moment.R;

/**
 * Plays the R.raw.beep sound once at low volume, and only when the ringer is in normal mode.
 */
public final class RingtonePlayer implements MediaPlayer.OnErrorListener, Closeable {

  private static final String TAG = RingtonePlayer.class.getSimpleName();

  private final Activity activity;
  private MediaPlayer player;
  /**
   * Whether the ringer was in normal mode at the last refresh; a player built earlier is kept even
   * when this turns false, but start and resume then do nothing.
   */
  private boolean playing;

  public RingtonePlayer(Activity activity) {
    this.activity = activity;
    this.player = null;
    refresh();
  }

  public synchronized void refresh() {
    playing = isSoundEnabled(activity);
    if (playing && player == null) {
      // Points the activity's hardware volume keys at the music stream the sound plays on.
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      player = createPlayer(activity);
    }
  }

  public synchronized void start() {
    if (playing && player != null) {
      player.start();
    }
  }

  public synchronized void resume() {
    if (playing && player != null) {
      player.start();
    }
  }

  private static boolean isSoundEnabled(Context activity) {
    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
  }


  private MediaPlayer createPlayer(Context activity) {
    MediaPlayer mediaPlayer = new MediaPlayer();
    try {
      AssetFileDescriptor assetFileDescriptor = activity.getResources().openRawResourceFd(R.raw.beep);
      try {
        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
      } finally {
        // Closed in every case, since setDataSource does not take ownership of the descriptor.
        assetFileDescriptor.close();
      }
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setLooping(false);
      mediaPlayer.setVolume(0.10f, 0.10f);
      mediaPlayer.prepare();
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
      mediaPlayer.release();
      // A null result leaves start and resume doing nothing until a later refresh succeeds.
      mediaPlayer = null;
    }
    return mediaPlayer;
  }

  @Override
  public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
      activity.finish();
    } else {
      // Any other error releases the player and rebuilds it through refresh; the lock is
      // reentrant, so these nested synchronized calls are fine.
      close();
      refresh();
    }
    // Returning true tells MediaPlayer the error was handled, so its completion listener is not
    // called.
    return true;
  }

  @Override
  public synchronized void close() {
    if (player != null) {
      player.release();
      player = null;
    }
  }
}
