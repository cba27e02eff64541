package cn.talnerex.moment.core;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class ContactChangeObserver extends ContentObserver {
  final CoreService service;

  ContactChangeObserver(CoreService service, Handler handler) {
    super(handler);
    this.service = service;
  }

  @Override public void onChange(boolean selfChange, Uri uri) {
    super.onChange(selfChange, uri);
    // Debounce: each change restarts a 10 second timer, so a burst of edits runs delayedRunnable
    // once.
    service.handler.removeCallbacks(service.delayedRunnable);
    service.handler.postDelayed(service.delayedRunnable, 10000L);
  }
}
