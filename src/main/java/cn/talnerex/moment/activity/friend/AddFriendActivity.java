/*
 * Shows the signed-in user's own QR code and routes the add-friend options: search, contacts, and
 * scanning another code. onCreate binds the views and then calls loadQrCode, which fills a
 * NewFriendInfo with the login user id and hands it to an asynchronous chain. createQrBitmap turns
 * such a payload into a bitmap, or into null if encoding throws. showQrCode treats null as failure
 * by showing a toast and closing the screen. The scanner opens at once when the camera permission
 * is not denied; otherwise it opens from the permission callback after the user grants it.
 */
package cn.talnerex.moment.activity.friend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.model.NewFriendInfo;
import cn.talnerex.moment.qrcode.CaptureActivity;
import cn.talnerex.moment.qrcode.QrContentEncoder;
import cn.talnerex.moment.qrcode.encode.QRCodeEncoder;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.IconButton;
import cn.talnerex.moment.widget.SimpleTextItem;

public class AddFriendActivity extends BaseActivity {

    public final String tag = AddFriendActivity.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.search_view)
    IconButton mSearchView;

    @BindView(R.id.maybe_know_friend)
    SimpleTextItem mMaybeKnow;

    @BindView(R.id.wechat_friend)
    SimpleTextItem mWechatFriend;

    @BindView(R.id.qq_friend)
    SimpleTextItem mQqFriend;

    @BindView(R.id.friend_qr_view)
    ImageView mQRImageView;

    @BindView(R.id.title_bar)
    ActionableTitleBar mTitleBar;


    @OnClick(R.id.search_view)
    void onClick() {
        SearchFriendActivity.start(this);
    }

    @OnClick(R.id.contact_friend)
    void onContactClick() {
        ContactListActivity.start(this);
    }

    @OnClick(R.id.qr_friend)
    void onQRFriendClick() {
        // Only an explicit denial triggers the permission request; in every other case the scanner
        // starts straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            CaptureActivity.start(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        // Binding must follow setContentView because the views are found in the inflated layout,
        // and mTitleBar is only usable after this call.
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);
        loadQrCode();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every returned permission is scanned regardless of request code. The scanner starts
        // once, on the first camera entry that was granted, and nothing happens if every entry was
        // refused.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED && Manifest.permission.CAMERA.equals(permissions[i])) {
                CaptureActivity.start(this);
                break;
            }
        }
    }


    private void loadQrCode() {
        // getDimension yields pixels as a float and the cast truncates, so a value of 240.75
        // becomes 240.
        final int w = (int) ResourceUtils.getResources().getDimension(R.dimen.qr_code_image_size);

        NewFriendInfo friendInfo = new NewFriendInfo();
        // Friend id and user id are both set to the login user, so the code describes the user
        // themselves, with an empty remark.
        friendInfo.setFriendId(SessionManager.getDefaultInstance().getLoginUserId());
        friendInfo.setRemark("");
        friendInfo.setUserId(SessionManager.getDefaultInstance().getLoginUserId());
        // build the QR bitmap off the main thread and show it on the main thread
        f.c_2.b(friendInfo)
                .d(AddFriendMapper.create(this, friendInfo, w))
                .a(this.<Bitmap>bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(AddFriendBitmapConsumer.create(this), AddFriendErrorAction.create(this));
    }


    final Bitmap createQrBitmap(NewFriendInfo friendInfo, final int dimens, NewFriendInfo dto) {
        // The payload is first turned into the code's text, which is then rendered at the given
        // pixel size.
        String content = QrContentEncoder.encode(friendInfo);
        QRCodeEncoder encoder = new QRCodeEncoder(content, com.a.c.a_2.QR_CODE, dimens);
        try {
            return encoder.encode();
        } catch (com.a.c.v e) {
            return null;
        }
    }

    void handleError(Throwable throwable) {

    }


    void showQrCode(Bitmap bitmap) {
        // Null means encoding failed, so the screen closes instead of showing an empty image.
        if (bitmap == null) {
            ToastUtil.showToast(R.string.qr_code_error);
            finish();
        } else {
            mQRImageView.setImageBitmap(bitmap);
        }
    }
}
