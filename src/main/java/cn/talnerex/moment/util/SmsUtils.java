/*
 * sendSms starts a SENDTO activity for an smsto: URI with the body prefilled.
 * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context.
 */
package cn.talnerex.moment.util;

import android.content.Intent;
import android.net.Uri;

import cn.talnerex.moment.MomentApplication;

public class SmsUtils {

    public static void sendSms(String smsBody, String phoneNumber) {
        Uri smsToUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MomentApplication.getInstance().startActivity(intent);
    }
}
