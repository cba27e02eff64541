package cn.talnerex.moment.core;

/**
 * Error handler bound to one CoreService; it casts the value to Throwable and passes it to
 * service.handleError.
 */
final class ServiceErrorAction implements f.c.b_2 {
  private final CoreService service;

  private ServiceErrorAction(CoreService service) {
    this.service = service;
  }

  public static f.c.b_2 create(CoreService service) {
    return new ServiceErrorAction(service);
  }

  @Override public void a(Object throwable) {
    service.handleError((Throwable) throwable);
  }
}
