package cn.talnerex.moment.core;

/**
 * Enum-singleton provider whose c() and create() each return a new MomentManager rather than a
 * shared one.
 */
public enum SyncerFactory implements a.a.b_2<MomentManager> {

  INSTANCE;

  @Override public MomentManager c() {
    return create();
  }

  public MomentManager create() {
    return new MomentManager();
  }

  public static a.a.b_2<MomentManager> provide() {
    return INSTANCE;
  }
}
