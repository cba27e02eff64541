package cn.talnerex.moment.core;

/**
 * Serialized as "1" and "2"; renaming the constants leaves the sent values unchanged.
 */
public enum SyncMode {
  @com.a.a.a.c_2(a = "1") RESET,
  @com.a.a.a.c_2(a = "2") INCREMENTAL
}
