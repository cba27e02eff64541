/*
 * Server reply to a contact upload. findUserId scans the list in order and returns the first exact
 * match's user id. It returns 0 for an empty number, a missing or empty list, or no match, and
 * applyOperations acts only on positive ids.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.util.StringUtils;

import java.util.List;

public class SyncResponse {

  @com.google.gson.annotations.SerializedName("list")
  private List<SyncPackage> contactInfo;

  public int findUserId(String phoneNumber) {
    if (StringUtils.isEmpty(phoneNumber)) return 0;

    if (contactInfo == null || contactInfo.isEmpty()) return 0;

    for (SyncPackage pkg : contactInfo) {
      if (phoneNumber.equals(pkg.getPhoneNumber())) {
        return pkg.getUserId();
      }
    }

    return 0;
  }

  @Override public String toString() {
    return "SyncPackage{" +
        "contactInfo=" + contactInfo +
        '}';
  }
}
