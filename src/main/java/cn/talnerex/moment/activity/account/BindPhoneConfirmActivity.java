/*
 * Confirms a phone number for binding. It shows the number passed in the Intent, starts a
 * 60-second count-down at once, requests a new code when the count-down view is tapped, and
 * submits the typed code. The extras give the number, the country code and a confirm type that
 * chooses between the bind and rebind code requests. On a successful bind, the number is written
 * to the profile DAO and the session user, and BindPhoneCompleteActivity starts; error code
 * 1001003 shows a phone-taken toast.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.SchedulerUtils;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneConfirmActivity extends BaseActivity {
    public final String tag = CodeConfirmActivity.class.getSimpleName();
    private String phoneNumber;
    private String countryCode;
    /**
     * -1 when the extra is missing, which matches neither case in sendCode, so no code is
     * requested.
     */
    private int confirmType;
    /**
     * 60000 ms in total with 1000 ms ticks; it starts in onCreate and again on each tap of the
     * count-down view.
     */
    private BindPhoneCountDownTimer countDownTimer = new BindPhoneCountDownTimer(this, 60000, 1000);

    @BindView(R.id.phone_number) TextView mPhoneNumberView;
    @BindView(R.id.confirm_code) EditText mCodeView;
    @BindView(R.id.count_down) TextView mCountDownTextView;
    @BindView(R.id.back) Button mNextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_confirm);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy.
        getAppComponent().getUserRepository().register(this);
        phoneNumber = getIntent().getStringExtra("KEY_PHONE_NUMBER");
        countryCode = getIntent().getStringExtra("KEY_COUNTRY_CODE");
        confirmType = getIntent().getIntExtra("KEY_CONFIRM_TYPE", -1);
        // The view starts disabled along with the first count-down; onCreate itself never calls
        // sendCode.
        mCountDownTextView.setEnabled(false);
        mPhoneNumberView.setText(getIntent().getStringExtra("KEY_PHONE_NUMBER"));
        countDownTimer.start();
    }

    /**
     * The button with id submit_button submits the entered code. It does not navigate away.
     */
    @OnClick(value = {R.id.count_down_view, R.id.submit_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down_view:
                // The timer restarts and the view is disabled before the request, whether or not
                // sendCode sends anything for the current confirmType.
                countDownTimer.start();
                mCountDownTextView.setEnabled(false);
                sendCode();
                break;
            case R.id.submit_button:
                verifyCode();
                break;
        }
    }

    private void sendCode() {
        // Type 1 requests a bind code and type 2 a rebind code, both for the same number and
        // country code with the phone-number account type; any other type sends nothing. The
        // rebind request reports to onVerifyResult and onVerifyError instead of the send-code
        // handlers.
        switch (confirmType) {
            case 1:
                AppComponent.getInstance().getCacheRepository().sendBindCode(phoneNumber, AccountType.PHONE_NUMBER, countryCode)
                        .a(bindUntilDestroy())
                        .b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler())
                        .a(BindPhoneConfirmActivity::onSendCodeResult, this::onCodeError);
                break;
            case 2:
                AppComponent.getInstance().getCacheRepository().sendRebindCode(phoneNumber, AccountType.PHONE_NUMBER, countryCode)
                        .a(bindUntilDestroy())
                        .b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler())
                        .a(BindPhoneConfirmActivity::onVerifyResult, this::onVerifyError);
                break;
        }
    }

    static void onSendCodeResult(Response response) {
    }

    private void onCodeError(Throwable throwable) {
    }

    static void onVerifyResult(Response response) {
    }

    void onVerifyError(Throwable throwable) {
    }

    private void verifyCode() {
        // Whatever is in the field, including empty text, goes to bindAccount.
        final String code = mCodeView.getText().toString();
        // onPhoneSaved is attached first; onBindResult and onBindError are attached last.
        AppComponent.getInstance().getCacheRepository().bindAccount(phoneNumber, code, AccountType.PHONE_NUMBER)
                .a(this::onPhoneSaved)
                .b(SchedulerUtils.getAppScheduler()).a(AndroidSchedulers.mainThread())
                .a(bindUntilDestroy())
                .a(this::onBindResult, this::onBindError);
    }

    /**
     * On success, sets the new number on the session user and hands the profile to the DAO; a
     * failed response leaves both untouched.
     */
    final void onPhoneSaved(Response response) {
        if (response.isSuccess()) {
            ProfileDao profileDao = SessionManager.getCore().getDaoSession().getProfileDao();
            Profile profile = SessionManager.getDefaultInstance().getUser();
            profile.setPhoneNumber(phoneNumber);
            profileDao.e(profile);
        }
    }

    /**
     * On success, sets the number on the session user again, saves it with setUser and opens
     * BindPhoneCompleteActivity. Among failures, only code 1001003 gets a message, the phone-taken
     * toast; any other failure shows nothing.
     */
    void onBindResult(Response response) {
        if (response.isSuccess()) {
            Profile profile = SessionManager.getDefaultInstance().getUser();
            profile.setPhoneNumber(phoneNumber);
            SessionManager.getDefaultInstance().setUser(profile);
            BindPhoneCompleteActivity.start(this);
            return;
        }
        if (response.getCode() == 1001003) {
            ToastUtil.showToast(R.string.msg_phone_number_taken);
        }
    }

    void onBindError(Throwable throwable) {
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAppComponent().getUserRepository().unregister(this);
    }
}
