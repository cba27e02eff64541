/*
 * Runs a phone-number verification screen with three flows, chosen by the KEY_DATA intent extra.
 * Mode 1 sends a bind code and mode 2 a rebind code, and both finish by binding the number to the
 * account. Any other value, including the -1 used when start() omits the extra, requests a
 * reset-password code and then moves on to ResetPasswordActivity. doGetCode validates the number
 * and sends the code; its result handler calls onCodeSent, which locks the number field and shows
 * the code input. submitVerifyCode then checks the code, and the fields codeSent and verifying
 * decide whether autoVerify may submit.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.CountryItem;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.PhoneUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringValidator;

public class ForgetPasswordActivity extends BaseActivity {
    public final String className = ForgetPasswordActivity.class.getSimpleName();

    /**
     * Pre-fills the number and country code and sends no KEY_DATA, so the screen opens in the
     * reset-password flow.
     */
    public static void start(Context context, String number, String regionCode) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("KEY_PHONE_NUMBER", number);
        intent.putExtra("KEY_COUNTRY_CODE", regionCode);
        context.startActivity(intent);
    }

    /**
     * Passes only the mode; the number field starts empty and the country code stays at "86".
     */
    public static void startWithMode(Context context, int mode) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("KEY_DATA", mode);
        context.startActivity(intent);
    }

    @BindView(R.id.edit_account)
    EditText mAccountView;
    @BindView(R.id.code_edit_text)
    EditText mVerifyCodeEditText;
    @BindView(R.id.submit)
    Button mSubmitBtn;
    @BindView(R.id.invalid_code_hint)
    View mInvalidCodeHint;
    @BindView(R.id.country_code)
    TextView mCountryCodeView;
    @BindView(R.id.number_input_container)
    View mNumberInputContainer;
    @BindView(R.id.number_hint)
    TextView mNumberHintView;
    @BindView(R.id.clear_code)
    View mClearCodeView;
    @BindView(R.id.clear_number)
    View mClearNumberView;
    @BindView(R.id.code_container)
    View mCodeContainer;
    /**
     * 1 selects the bind flow, 2 the rebind flow; -1 (extra absent) and any other value select the
     * reset-password flow.
     */
    private int actionType;
    /**
     * Kept without a plus sign; showCountryCode adds it for display. An intent extra or the
     * country picker result can replace it.
     */
    private String countryCode = "86";
    /**
     * A single timer built once with 60000L and 1000L; onCodeSent starts this same instance after
     * each successful send.
     */
    private CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
    @OnClick(R.id.clear_number)
    void onClearNumber() {
        mAccountView.getText().clear();
    }
    @OnClick(R.id.clear_code)
    void onClearCode() {
        mVerifyCodeEditText.getText().clear();
    }
    /**
     * Read by updateSubmitVisibility to decide whether the submit button shows.
     */
    boolean accountValid;
    /**
     * True from submitVerifyCode until its result or error arrives; autoVerify checks it so a
     * second check cannot start while one is pending.
     */
    boolean verifying;
    /**
     * Set true only after a successful send response. Errors and most failure codes set it false,
     * and autoVerify refuses to submit while it is false.
     */
    boolean codeSent;

    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its layout space when hidden.
     */
    final void updateSubmitVisibility() {
        if (accountValid) {
            mSubmitBtn.setVisibility(View.VISIBLE);
        } else {
            mSubmitBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.default_bg);
        setContentView(R.layout.activity_forget_password);
        // actionType is read before binding and listener setup, so it is set before any click or
        // text callback can branch on it.
        actionType = getIntent().getIntExtra("KEY_DATA", -1);
        ButterKnife.bind(this);
        setupListeners();

        String number = getIntent().getStringExtra("KEY_PHONE_NUMBER");
        mAccountView.setText(number);
        // Moves the caret to the end of the pre-filled number; when there is no number extra the
        // text is empty and the position is 0.
        mAccountView.setSelection(mAccountView.length());
        String code = getIntent().getStringExtra("KEY_COUNTRY_CODE");
        // A missing extra keeps the default "86".
        if (code != null) {
            countryCode = code;
        }
        showCountryCode(countryCode);
    }

    private void setupListeners() {
        // Both focus listeners are method references matching the (View, boolean) focus-change
        // signature.
        mAccountView.setOnFocusChangeListener(this::updateNumberClearVisibility);
        mAccountView.addTextChangedListener(new AccountTextWatcher(this));
        mVerifyCodeEditText.setOnFocusChangeListener(this::updateCodeClearVisibility);
        mVerifyCodeEditText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    void updateNumberClearVisibility(View v, boolean hasFocus) {
        // The clear button shows only while the field is focused and holds text; an empty field or
        // lost focus hides it.
        if (hasFocus && !mAccountView.getText().toString().isEmpty()) {
            mClearNumberView.setVisibility(View.VISIBLE);
        } else {
            mClearNumberView.setVisibility(View.INVISIBLE);
        }
    }

    void updateCodeClearVisibility(View v, boolean hasFocus) {
        if (hasFocus && !mVerifyCodeEditText.getText().toString().isEmpty()) {
            mClearCodeView.setVisibility(View.VISIBLE);
        } else {
            mClearCodeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Submits only when the code is valid, no check is running and a code was sent. For example,
     * verifying=true blocks a second request.
     */
    void autoVerify(boolean focused) {
        if (focused && !verifying && codeSent) {
            submitVerifyCode();
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.submit)
    public void doGetCode() {
        // An invalid number stops here: the field is refocused, the submit button hidden, the
        // number hint shown and any invalid-code hint cleared, with no request sent.
        if (!PhoneUtils.isValidPhoneWithCode(mAccountView.getText().toString(), countryCode)) {
            mAccountView.requestFocus();
            mSubmitBtn.setVisibility(View.INVISIBLE);
            showNumberHint(R.string.alert_number_is_not_exist);
            hideInvalidCodeHint();
            return;
        }
        hideNumberHint();
        // Mode 1 results go to handleSendCodeResult and mode 2 results to handleVerifyCodeResult,
        // which acts the same way. Every other mode falls through to requestRegisterCode.
        if (actionType == 1) {
            AppComponent.getInstance().getCacheRepository()
                    .sendBindCode(mAccountView.getText().toString(), AccountType.PHONE_NUMBER, countryCode)
                    .b(SchedulerUtils.getAppScheduler())
                    .a(bindUntilDestroy())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(this::handleSendCodeResult, this::onSendCodeError);
            return;
        } else if (actionType == 2) {
            AppComponent.getInstance().getCacheRepository()
                    .sendRebindCode(mAccountView.getText().toString(), AccountType.PHONE_NUMBER, countryCode)
                    .b(SchedulerUtils.getAppScheduler())
                    .a(bindUntilDestroy())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(this::handleVerifyCodeResult, this::onVerifyCodeError);
            return;
        }
        requestRegisterCode();
    }

    /**
     * On success the fields are locked before codeSent becomes true; on failure codeSent is reset
     * and a toast is shown.
     */
    void handleSendCodeResult(Response response) {
        if (response.isSuccess()) {
            onCodeSent();
            codeSent = true;
        } else {
            codeSent = false;
            ToastUtil.showToast(R.string.sending_code_failed);
        }
    }

    /**
     * Shared by the send paths: a request error clears codeSent, so autoVerify will not submit,
     * and shows an alert dialog.
     */
    final void onSendCodeError(Throwable throwable) {
        codeSent = false;
        showAlertDialog();
    }

    void handleVerifyCodeResult(Response response) {
        if (response.isSuccess()) {
            onCodeSent();
            codeSent = true;
        } else {
            codeSent = false;
            ToastUtil.showToast(R.string.sending_code_failed);
        }
    }

    void onVerifyCodeError(Throwable throwable) {
        codeSent = false;
        showAlertDialog();
    }

    private void hideInvalidCodeHint() {
        mCodeContainer.setActivated(false);
        mInvalidCodeHint.setVisibility(View.GONE);
    }

    private void showNumberHint(int text) {
        mNumberInputContainer.setActivated(true);
        mNumberHintView.setVisibility(View.VISIBLE);
        mNumberHintView.setText(text);
        mSubmitBtn.setVisibility(View.INVISIBLE);
        mAccountView.requestFocus();
    }

    void requestRegisterCode() {
        // The reset-password path, used when actionType is neither 1 nor 2; its results go to
        // handleRegisterCheckResult.
        AppComponent.getInstance().getMessageRepository().sendResetPasswordCode(mAccountView.getText().toString(), countryCode)
            .a(bindUntilDestroy())
            .b(SchedulerUtils.getAppScheduler())
            .a(f.a.b.a_2.a())
            .a(this::handleRegisterCheckResult, this::onRegisterCheckError);
    }

    void handleRegisterCheckResult(Response response) {
        if (response.isSuccess()) {
            onCodeSent();
            codeSent = true;
        } else {
            // Failure code 1000013 leaves codeSent unchanged, so an earlier successful send still
            // counts. Other failure codes clear it and, unlike the other send handlers, show no
            // toast.
            if (response.getCode() != 1000013) {
                codeSent = false;
            }

            // Example: code 1001002 first sets codeSent false, then opens RegisterActivity with
            // the typed number and country code, shows a toast and closes this screen.
            if (response.getCode() == 1001002) {
                RegisterActivity.startWithPhone(this, mAccountView.getText().toString(), countryCode);
                ToastUtil.showToast(R.string.alert_number_is_use);
                finish();
                return;
            }
        }
    }

    void onRegisterCheckError(Throwable throwable) {
        codeSent = false;
        showAlertDialog();
    }

    /**
     * Starts the countdown and moves focus to the code field. It then makes the number field
     * uneditable and unfocusable and removes its focus listener and the country-code click
     * listener. This keeps the number and country code fixed, so verification uses the same values
     * the code was sent to.
     */
    private void onCodeSent() {
        countDownTimer.start();
        mAccountView.clearFocus();
        mVerifyCodeEditText.requestFocus();

        mClearNumberView.setVisibility(View.INVISIBLE);
        mAccountView.setKeyListener(null);
        mAccountView.setFocusable(false);
        mAccountView.setOnFocusChangeListener(null);
        mCodeContainer.setVisibility(View.VISIBLE);
        mCountryCodeView.setOnClickListener(null);
    }

    private void navigateToResetPassword() {
        ResetPasswordActivity.start(this, mAccountView.getText().toString(), countryCode);
        finish();
    }

    /**
     * Shows the verifying text and sets verifying before the request is built, so an autoVerify
     * call in the meantime does nothing.
     */
    private void submitVerifyCode() {
        mSubmitBtn.setText(R.string.verifying);
        verifying = true;

        // Modes 1 and 2 bind the account. The number is read once into a final local, so
        // saveProfileNumber and handlePasswordResetResult receive the same string.
        if (actionType == 2 || actionType == 1) {
            final String number = mAccountView.getText().toString();
            AppComponent.getInstance().getCacheRepository()
                    .bindAccount(number, mVerifyCodeEditText.getText().toString(), AccountType.PHONE_NUMBER)
                    .d(response -> saveProfileNumber(number, response))
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(bindUntilDestroy())
                    .a(response -> handlePasswordResetResult(number, response), this::onPasswordResetError);
            return;
        }

        // The reset-password flow checks the code against the number and country code;
        // handleVerifyStepResult opens ResetPasswordActivity on success.
        AppComponent.getInstance().getMessageRepository()
                .checkResetPasswordCode(mAccountView.getText().toString(), countryCode, mVerifyCodeEditText.getText().toString())
                .b(SchedulerUtils.getAppScheduler())
                .a(f.a.b.a_2.a())
                .a(bindUntilDestroy())
                .a(this::handleVerifyStepResult, this::onVerifyStepError);
    }

    // On a successful response, stores the number in the locally saved profile; always passes the
    // response on.
    static Response saveProfileNumber(String number, Response response) {
        if (response.isSuccess()) {
            ProfileDao profileDao = SessionManager.getCore().getDaoSession().getProfileDao();
            Profile user = SessionManager.getDefaultInstance().getUser();
            user.setPhoneNumber(number);
            profileDao.c(user);
        }
        return response;
    }

    /**
     * verifying is cleared first on both outcomes. On success the session user gets the new
     * number, a "profile_update" event with no arguments is posted, the screen finishes and a
     * toast matching mode 2 or 1 is shown. On failure the invalid-code hint appears.
     */
    void handlePasswordResetResult(String number, Response response) {
        verifying = false;
        if (response.isSuccess()) {
            Profile user = SessionManager.getDefaultInstance().getUser();
            user.setPhoneNumber(number);
            SessionManager.getDefaultInstance().setUser(user);
            MomentApplication.getComponent().getUserRepository().post("profile_update", new Object[0]);
            finish();
            if (actionType == 2) {
                ToastUtil.showToast(R.string.alert_unbunde_phonenumber_suc);
            }
            if (actionType == 1) {
                ToastUtil.showToast(R.string.alert_forgetpassword_modify_suc);
            }
            return;
        }

        showInvalidCodeHint();
    }

    void onPasswordResetError(Throwable throwable) {
        verifying = false;
        showAlertDialog();
    }

    /**
     * Success hands the number and country code to ResetPasswordActivity and closes this screen;
     * failure marks the code container as invalid.
     */
    void handleVerifyStepResult(Response response) {
        verifying = false;

        if (response.isSuccess()) {
            navigateToResetPassword();
            return;
        }

        showInvalidCodeHint();
    }

    void onVerifyStepError(Throwable throwable) {
        verifying = false;
        showAlertDialog();
    }

    /**
     * Paired with hideInvalidCodeHint, which clears the activated state and uses GONE to hide the
     * hint.
     */
    private void showInvalidCodeHint() {
        mCodeContainer.setActivated(true);
        mInvalidCodeHint.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.country_code)
    void onCountryCodeClick() {
        // Request code 10 is the only case onActivityResult handles.
        CountryCodeSelectActivity.start(this, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is read; cancelled pickers and other request codes
        // leave countryCode unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    CountryItem countryItem = (CountryItem) data.getSerializableExtra("KEY_COUNTRY_ITEM");
                    // The picked item's alias becomes the country code used for validation and for
                    // every later request.
                    countryCode = countryItem.alias;
                    String number = mAccountView.getText().toString();
                    // The current number is revalidated under the new code. If it passes, the hint
                    // is cleared and submit is shown; if it fails, the hint and submit visibility
                    // stay as they were.
                    if (PhoneUtils.isValidPhoneWithCode(number, countryCode)) {
                        hideNumberHint();
                        mAccountView.clearFocus();
                        mSubmitBtn.setVisibility(View.VISIBLE);
                    }
                    showCountryCode(countryCode);
                    break;
            }
        }
    }

    private void showCountryCode(String countryCode) {
        mCountryCodeView.setText(StringValidator.addPlusPrefix(countryCode));
    }

    /**
     * Reverses showNumberHint's hint and activated state but leaves submit visibility to the
     * caller.
     */
    final void hideNumberHint() {
        mNumberInputContainer.setActivated(false);
        mNumberHintView.setVisibility(View.GONE);
    }
}
