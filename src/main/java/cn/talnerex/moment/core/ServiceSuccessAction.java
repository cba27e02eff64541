package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

/**
 * Stateless singleton handler that casts each value to Response and passes it to the static
 * CoreService.handleResponse.
 */
final class ServiceSuccessAction implements f.c.b_2 {
  private static final ServiceSuccessAction INSTANCE = new ServiceSuccessAction();

  private ServiceSuccessAction() {
  }

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(Object o) {
    CoreService.handleResponse((Response) o);
  }
}
