package cn.talnerex.moment.core;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.core.net.ConnectionListenerAdapter;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.util.TimeUtils;

class ServiceSubscriber extends ConnectionListenerAdapter {
  final CoreService service;
  final int id;
  final String name;
  final AccountType source;

  ServiceSubscriber(CoreService service, int id, String name, AccountType source) {
    this.service = service;
    this.id = id;
    this.name = name;
    this.source = source;
  }

  /**
   * Server time is synced before requestLogin on both connect and reconnect, so later
   * timestamps use the synced value.
   */
  @Override public void onReconnected(SocketManager manager) {
    TimeUtils.syncServerTime();
    service.requestLogin(manager, id, name, source);
  }

  @Override public void onConnected(SocketManager manager) {
    TimeUtils.syncServerTime();
    service.requestLogin(manager, id, name, source);
  }

  /**
   * A disconnect still calls onConnectFailed, passing null.
   */
  @Override public void onConnectFailed(SocketManager manager) {
    service.onConnectFailed(null);
  }
}
