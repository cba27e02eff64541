package cn.talnerex.moment.core;

import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.EmptyGeoCallback;

/**
 * Geo callback that submits the received phone book string through the user repository on the app
 * scheduler, subscribing with an EmptySubscriber.
 */
class PhoneSubscriber extends EmptyGeoCallback {

  final CoreService service;

  PhoneSubscriber(CoreService service) {
    this.service = service;
  }

  @Override public void onResult(String phoneBook) {
    AppComponent.getInstance()
        .getUserRepository()
        .submit(phoneBook)
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getAppScheduler())
        .b(new EmptySubscriber());
  }
}
