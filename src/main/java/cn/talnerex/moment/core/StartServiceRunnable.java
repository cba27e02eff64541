package cn.talnerex.moment.core;

/**
 * Lets service.notifyActive() (a contacts sync) run later, for example when posted to a handler.
 */
final class StartServiceRunnable implements Runnable {

  private final CoreService service;

  private StartServiceRunnable(CoreService service) {
    this.service = service;
  }

  public static Runnable create(CoreService service) {
    return new StartServiceRunnable(service);
  }

  @Override public void run() {
    service.notifyActive();
  }
}
