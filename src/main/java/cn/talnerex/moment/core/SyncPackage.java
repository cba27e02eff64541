/*
 * One entry in the server's contact-check reply. Gson fills phoneNumber from phonenum and userId
 * from user_id, and findUserId matches numbers by exact string equality.
 */
package cn.talnerex.moment.core;

/**
 * 手机联系人检测响应包
 */
class SyncPackage {

  @com.google.gson.annotations.SerializedName("phonenum")
  private String phoneNumber;

  @com.google.gson.annotations.SerializedName("user_id")
  private int userId;

  private SyncPackage() {
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public int getUserId() {
    return userId;
  }

  @Override public String toString() {
    return "SyncPackage{" +
        "phoneNumber='" + phoneNumber + '\'' +
        ", userId='" + userId + '\'' +
        '}';
  }
}
