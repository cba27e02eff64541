/*
 * Reads the device's own number and checks phone numbers for a given calling code using the
 * com.a.b.a.i helper.
 */
package cn.talnerex.moment.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.talnerex.moment.MomentApplication;

/**
 * 类名称：PhoneUtils
 */
public final class PhoneUtils {


    public static String getLocalPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) MomentApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String num = tm.getLine1Number();
        // A leading "+86" is removed and only the digits after it are returned; other numbers, and
        // null, are returned unchanged.
        return num != null && num.startsWith("+86") ? num.replace("+86", "") : num;
    }
    
    /**
     * 判断手机号是否有效
     * @param phoneNumber
     * @param countryCallingCode 国家区号：中国为86，美国为1
     * @return
     */
    public static boolean isValidPhone(String phoneNumber, int countryCallingCode) {
        boolean isValid = false;
        if (phoneNumber == null) {
            return isValid;
        }
        try {
            com.a.b.a.i phoneUtil = com.a.b.a.i.a();
            
            String regionCode = phoneUtil.b(countryCallingCode); 
            // If the helper returns "ZZ" for the calling code, no check is made and the result
            // stays false.
            if (!"ZZ".equals(regionCode)) {
                // The number is checked in full international form: "+", then the code, then the
                // given number.
                isValid = phoneUtil.b(phoneUtil.a("+" + countryCallingCode + phoneNumber, regionCode));
            }
        } catch (Exception e) {}
        return isValid;
    }
    
    public static boolean isValidPhoneWithCode(String phoneNumber, String countryCode) {
        if (phoneNumber == null || countryCode == null) {
            return false;
        }
        // Every "+" is stripped before parsing, so "+86" becomes 86. A non-numeric code throws
        // NumberFormatException here, outside isValidPhone's catch.
        return isValidPhone(phoneNumber, Integer.parseInt(countryCode.replace("+", "")));
    }
}
