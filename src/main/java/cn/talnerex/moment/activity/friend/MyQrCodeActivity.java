/*
 * Displays a QR code for the logged-in user. loadQrCode builds a NewFriendInfo whose friend id and
 * user id are both the login user id, with an empty remark, and createQrBitmap encodes that info
 * as QR content at the image view's layout width. The result goes to showQrCode, which displays
 * the bitmap or, when it is null, shows a failure toast and closes the screen. start adds
 * FLAG_ACTIVITY_NO_HISTORY, so the screen is not kept in the back stack once the user leaves it.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.model.NewFriendInfo;
import cn.talnerex.moment.qrcode.QrContentEncoder;
import cn.talnerex.moment.qrcode.encode.QRCodeEncoder;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class MyQrCodeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    private ImageView qrImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);

        qrImageView = (ImageView) findViewById(R.id.qrCode);

        ActionableTitleBar titleBar = (ActionableTitleBar) findViewById(R.id.actionableTitleBar);
        titleBar.setActivityBackAction(this);

        loadQrCode();
    }

    private void loadQrCode() {
        // The width is read from the layout params rather than from the measured size, so it is
        // the value set in the layout, available before the view is measured.
        int width = qrImageView.getLayoutParams().width;

        NewFriendInfo info = new NewFriendInfo();
        info.setFriendId(SessionManager.getDefaultInstance().getLoginUserId());
        info.setRemark("");
        info.setUserId(SessionManager.getDefaultInstance().getLoginUserId());

        f.c_2.b(info)
                .d(friendInfo -> createQrBitmap(info, width, friendInfo))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::showQrCode, MyQrCodeActivity::logError);
    }

    /**
     * The lambda passes the captured info as the first argument and the chain's value as the
     * third, and only the first is encoded.
     */
    static Bitmap createQrBitmap(NewFriendInfo friendInfo, int width, NewFriendInfo info) {
        String content = QrContentEncoder.encode(friendInfo);

        QRCodeEncoder encoder = new QRCodeEncoder(content, com.a.c.a_2.QR_CODE, width);

        Bitmap bitmap;
        try {
            // An encoding exception becomes a null bitmap, which showQrCode treats as a failure.
            bitmap = encoder.encode();
        } catch (com.a.c.v e) {
            bitmap = null;
        }
        return bitmap;
    }

    static void logError(Throwable e) {
    }

    void showQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.showToast(R.string.str_qr_failure);
            // Closes the screen on failure instead of leaving an empty image view.
            finish();
        } else {
            qrImageView.setImageBitmap(bitmap);
        }
    }
}
