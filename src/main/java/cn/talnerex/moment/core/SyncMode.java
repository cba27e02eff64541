package cn.talnerex.moment.core;

/**
 * Upload mode, serialized by Gson as "1" for RESET and "2" for INCREMENTAL.
 */
public enum SyncMode {
  @com.google.gson.annotations.SerializedName("1") RESET,
  @com.google.gson.annotations.SerializedName("2") INCREMENTAL
}
