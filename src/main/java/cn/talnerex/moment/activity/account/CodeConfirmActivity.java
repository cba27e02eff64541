/*
 * Drives the SMS code step of phone sign-up: it reads phone number, country code and password from
 * the launching intent, asks the server for a code right away, then verifies the typed code and
 * logs in. The flags codeSent and submitting gate auto-submission, so a verify call starts only
 * after a code request succeeded and while no other verify is in flight. Results arrive through
 * consumer objects bound to onRequestResult, onRequestFailed, onVerifyResult and onLoginFailed.
 * The SMS receiver and event bus registration made in onCreate are released in onDestroy.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.PushChannel;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.receiver.SmsReceiver;
import cn.talnerex.moment.util.DeviceUtils;
import cn.talnerex.moment.util.SchedulerUtils;

public class CodeConfirmActivity extends AccountBaseActivity{

    public final String TAG = CodeConfirmActivity.class.getSimpleName();
    @BindView(R.id.account_view) TextView mPhoneNumberView;
    @BindView(R.id.code_view) EditText mCodeView;
    @BindView(R.id.submit_button) Button mSubmitButton;
    @BindView(R.id.code_container) View mCodeContainer;
    @BindView(R.id.invalid_code_hint) View mInvalidCodeHint;
    @BindView(R.id.country_code_view) TextView mCountryCodeView;

    /**
     * Counts down 60 seconds in one-second ticks; it is started only after a successful code
     * request.
     */
    private CountDownTimer countDownTimer = new CodeConfirmCountDownTimer(this, 60 * 1000, 1000);
    private String phoneNumber;
    private String countryCode;
    private String password;
    private SmsReceiver smsReceiver;

    boolean submitting;
    boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.code_confirm_background);
        setContentView(R.layout.activity_code_confirm);
        ButterKnife.bind(this);
        getAppComponent().getEventBus().register(this);
        // These keys must match those written by start; a missing extra reads as null, and a null
        // country code is shown as "+null".
        phoneNumber = getIntent().getStringExtra("KEY_PHONE_NUMBER");
        password = getIntent().getStringExtra("KEY_PASSWORD");
        countryCode = getIntent().getStringExtra("KEY_COUNTRY_CODE");
        mCountryCodeView.setText("+" + countryCode);
        mPhoneNumberView.setText(getIntent().getStringExtra("KEY_PHONE_NUMBER"));
        setupCodeInput();
        requestCode();
        /*接受短信的receiver*/
        smsReceiver = new SmsReceiver();
        // Listens for incoming SMS broadcasts and reports them to SmsCodeListener; onDestroy
        // unregisters it.
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        smsReceiver.setListener(new SmsCodeListener(this));
    }

    public static void start(Context context, String phoneNumber, String countryCode, String password){
        Intent intent = new Intent(context, CodeConfirmActivity.class);
        intent.putExtra("KEY_PHONE_NUMBER", phoneNumber);
        intent.putExtra("KEY_COUNTRY_CODE", countryCode);
        intent.putExtra("KEY_PASSWORD", password);
        context.startActivity(intent);
    }

    @OnClick(R.id.view_codes_button) void viewVerificationCodes(){
    }

    /**
     * Verifies only when the field has text, no verification is pending and a code was sent, so
     * typing before a code request succeeds does nothing.
     */
    void submitWhenReady(boolean hasText){
        if(hasText && !submitting && codeSent){
            verifyCode();
        }
    }

    private void setupCodeInput(){
        mCodeView.addTextChangedListener(new CodeInputWatcher(this));
    }

    /**
     * 开始倒数
     */
    private void startCountdown(){
        countDownTimer.start();
    }

    /**
     * 获取验证码
     */
    private void requestCode(){
        AppComponent.getInstance().getMessageRepository()
                .sendVerificationCode(phoneNumber,countryCode,AccountType.PHONE_NUMBER,password, PushChannel.GENERAL, DeviceUtils.getDeviceInfo(this))
                .a(this.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(f.a.b.a_2.a())
                .a(CodeConfirmResponseConsumer.create(this), CodeConfirmErrorConsumer.create(this));
    }

    /**
     * 获取验证码结果
     */
    void onRequestResult(Response result){
        if(result.isSuccess()){
            startCountdown();
            codeSent = true;
        }else{
            // A failure with code 1000013 leaves codeSent as it was, so a code sent earlier still
            // allows auto-submit; any other failure blocks it until a later request succeeds.
            if(result.getCode() != 1000013){
                codeSent = false;
            }
            // Code 1001001 additionally sends the user to login and closes this screen.
            if(result.getCode() == 1001001){
                goToLogin();
            }
        }
    }

    /**
     * 获取验证码失败
     */
    final void onRequestFailed(Throwable error){
        codeSent = false;
    }

    /**
     * 前往登录, 退出当前页面
     */
    private void goToLogin(){
        ToastUtil.showToast(R.string.gai_shou_ji_hao_ma_yzcqzjdl, 0);
        LoginActivity.startWithPhoneAndCountry(this, phoneNumber, countryCode);
        finish();
    }

    /**
     * 验证码错误提示
     */
    private void showInvalidCodeHint(){
        mCodeContainer.setActivated(true);
        mInvalidCodeHint.setVisibility(View.VISIBLE);
    }

    /**
     * 验证验证码
     */
    private void verifyCode(){
        mSubmitButton.setText(R.string.in_verify);
        // Set before the request so submitWhenReady cannot start a second verification;
        // onVerifyResult and onLoginFailed both clear it.
        submitting = true;
        AppComponent.getInstance().getMessageRepository()
                .checkVerificationCode(phoneNumber, mCodeView.getText().toString(), AccountType.PHONE_NUMBER)
                .b(SchedulerUtils.getAppScheduler())
                .a(f.a.b.a_2.a())
                .a(this.bindUntilDestroy())
                .a(CodeConfirmConsumerA.create(this),CodeConfirmFailureConsumer.create(this));
    }

    /**
     * 验证码结果
     */
    void onVerifyResult(Response result){
        // Cleared first so a later text change may retry, whatever the outcome.
        submitting = false;
        if(result.isSuccess()) {
            loginWithToken();
        }else{
            // Failure codes other than 1001001 and 1001003 change nothing visible.
            if(result.getCode() == 1001001){
                goToLogin();
            }else if(result.getCode() == 1001003){
                showInvalidCodeHint();
            }
        }
    }

    /**
     * 验证验证码失败
     */
    void onLoginFailed(Throwable error){
        submitting = false;
    }

    @Override
    protected String getOpenId() {
        return phoneNumber;
    }

    @Override
    protected String getAccessToken() {
        return password;
    }

    @Override
    public void onLoginResult(int code, LoginResult result) {
        dismissProgressDialog();
        ToastUtil.showToast(R.string.deng_lu_shi_bai);
    }

    @OnClick(R.id.submit_button)
    public void onClick(View view){
        switch (view.getId()){
            // The submit button requests a new code rather than verifying; verifyCode is reached
            // only through submitWhenReady.
            case R.id.submit_button:
                requestCode();
                break;
        }
    }
    @OnClick(R.id.back_button) void onBackClick() {
        finish();
    }

    @Override
    public void onLoginSucceeded(LoginResult result) {
        PersonalProfileActivity.start(this, weChatInfo);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
        getAppComponent().getEventBus().unregister(this);
    }
}
