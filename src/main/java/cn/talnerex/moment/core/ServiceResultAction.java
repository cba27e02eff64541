package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;

/**
 * Result handler that captures a service id, tag, account type and cookie when it is created. It
 * then passes them, together with the received Response, to CoreService.handleResult, so each
 * reply reaches the service with the values of the call that made it.
 */
final class ServiceResultAction implements f.c.b_2 {
  private final CoreService service;
  private final int serviceId;
  private final String tag;
  private final AccountType source;
  private final int cookie;

  private ServiceResultAction(CoreService service, int serviceId, String tag, AccountType source, int cookie) {
    this.service = service;
    this.serviceId = serviceId;
    this.tag = tag;
    this.source = source;
    this.cookie = cookie;
  }

  public static f.c.b_2 create(CoreService service, int serviceId, String tag, AccountType source, int cookie) {
    return new ServiceResultAction(service, serviceId, tag, source, cookie);
  }

  @Override public void a(Object o) {
    service.handleResult(serviceId, tag, source, cookie, (Response) o);
  }
}
