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
    // Debounce: each change restarts a 10 second timer, so a burst of edits runs startRunnable
    // once.
    service.handler.removeCallbacks(service.startRunnable);
    service.handler.postDelayed(service.startRunnable, 10000L);
  }
}
