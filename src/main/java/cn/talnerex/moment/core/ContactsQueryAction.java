package cn.talnerex.moment.core;

/**
 * Source step of the chain built by createOperations: when invoked with a subscriber, it casts it
 * and runs buildOperations with the reset flag captured at creation.
 */
final class ContactsQueryAction implements f.d_2 {
  private final ContactSyncManager manager;
  private final boolean reset;

  private ContactsQueryAction(ContactSyncManager manager, boolean reset) {
    this.manager = manager;
    this.reset = reset;
  }

  public static f.d_2 create(ContactSyncManager manager, boolean reset) {
    return new ContactsQueryAction(manager, reset);
  }

  @Override public void a(Object subscriber) {
    manager.buildOperations(reset, (f.l) subscriber);
  }
}
