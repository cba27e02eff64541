/*
 * One contact's entry in an upload. Gson sends opType as op_type and phoneNumber as phonenum,
 * while the transient contact stays local so applyOperations can update that row.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.Contact;

/**
 * 手机联系人同步任务包
 */
public class ContactSyncOperation {

  /*
   1 未同步的联系人
   2 已同步的联系人
  */
  @com.google.gson.annotations.SerializedName("op_type")
  public int opType;

  @com.google.gson.annotations.SerializedName("phonenum")
  public String phoneNumber;

  transient Contact contact;

  @Override public String toString() {
    return "ContactSyncOperation{" +
        "operation=" + opType +
        ", phoneNumber='" + phoneNumber + '\'' +
        '}';
  }
}
