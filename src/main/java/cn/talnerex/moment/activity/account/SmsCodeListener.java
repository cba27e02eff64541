package cn.talnerex.moment.activity.account;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.talnerex.moment.receiver.SmsCodeCallback;

/**
 * Takes the code out of the whole message body that SmsReceiver hands on (the first run of at
 * least four digits) and puts it in CodeConfirmActivity's code field, whose watcher submits it.
 * A body without such a run is ignored.
 */
class SmsCodeListener implements SmsCodeCallback {
    private static final Pattern CODE = Pattern.compile("\\d{4,}");

    final CodeConfirmActivity activity;

    SmsCodeListener(CodeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsCode(String body) {
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            activity.mCodeView.setText(matcher.group());
            activity.mCodeView.setSelection(activity.mCodeView.length());
        }
    }
}
