package cn.talnerex.moment.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.qrcode.camera.CameraFacing;
import cn.talnerex.moment.qrcode.camera.CameraFrames;
import cn.talnerex.moment.qrcode.result.ResultHandlerFactory;

/**
 * QR code scanner. While resumed it takes a frame from the back camera every FRAME_INTERVAL ms and
 * decodes it with ZXing; a code goes to ResultHandlerFactory. A friend code opens that user and
 * closes this screen; a frame without a code, or a code no handler takes, shows a message and the
 * scan goes on.
 */
public class CaptureActivity extends BaseActivity {

    private static final long FRAME_INTERVAL = 500L;

    public static void start(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    private final Handler handler = new Handler();
    private final Runnable scanRunnable = this::scanFrame;

    private TextView mStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);
        mStatusView = (TextView) findViewById(R.id.scan_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(scanRunnable);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scanRunnable);
        super.onPause();
    }

    void scanFrame() {
        Bitmap frame = CameraFrames.nextFrame(CameraFacing.BACK);
        com.a.c.q result = frame == null ? null : decode(frame);
        if (result == null) {
            mStatusView.setText(R.string.qr_scan_no_code);
        } else if (ResultHandlerFactory.create(this, result).handle()) {
            finish();
            return;
        } else {
            mStatusView.setText(R.string.qr_scan_unknown_code);
        }
        handler.postDelayed(scanRunnable, FRAME_INTERVAL);
    }

    /**
     * The QR code in the frame, or null when ZXing finds none.
     */
    static com.a.c.q decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new com.a.c.q(new QRCodeReader().decode(image));
        } catch (ReaderException e) {
            return null;
        }
    }
}
