/*
 * Drives phone-number registration: the user enters a number and a password, can pick a country
 * dialling code, and submits. Submit validates both fields locally, then calls checkAccount on the
 * message repository. A non-success response opens login with a toast, and a success response
 * opens a confirmation dialog that leads to code confirmation with an MD5 of the password. The
 * activity registers with the user repository in onCreate and unregisters in onDestroy, and that
 * is how onLogin reaches it. The countryCode field is shared by the display, validation and the
 * next screens, and the country picker's result replaces it.
 */
package cn.talnerex.moment.activity.account;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.core.ToastUtils;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.CountryItem;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.util.Md5Utils;
import cn.talnerex.moment.util.PhoneUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.StringValidator;
import cn.talnerex.moment.view.DialogBuilder;

import com.tencent.tauth.Tencent;

public class RegisterActivity extends AccountBaseActivity {
    public final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.et_number) EditText mPhoneNumber;
    @BindView(R.id.et_password) EditText mPassword;
    @BindView(R.id.btn_submit) Button mSubmit;
    @BindView(R.id.tv_country_code) TextView mCountryCodeView;

    @BindView(R.id.rl_number) View mNumberInputContainer;
    @BindView(R.id.rl_password) View mPasswordInputContainer;
    
    @BindView(R.id.vw_number_exceed) View mNumberHintView;
    @BindView(R.id.vw_password_condition) View mPasswordHintView;
    @BindView(R.id.iv_clear_number) View mClearNumberView;
    @BindView(R.id.iv_clear_password) View mClearPasswordView;
    
    /**
     * Read only by updateSubmitVisibility; onClick validates into locals of the same names and
     * never writes these fields.
     */
    boolean passwordValid, phoneValid;
    /**
     * Used unless the KEY_COUNTRY_CODE extra or the country picker supplies another value; it is
     * passed unchanged to validation and to the login and code-confirmation screens.
     */
    private String countryCode = "86";

    @OnClick(R.id.back)
    void onBackClick() {
        this.finish();
    }

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * onCreate reads both extras: a null country code keeps the default, and an empty phone
     * triggers the device-number prefill instead.
     */
    public static void startWithPhone(Context activity, String phone, String countryCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("KEY_PHONE_NUMBER", phone);
        intent.putExtra("KEY_COUNTRY_CODE", countryCode);
        activity.startActivity(intent);
    }

    private void showCountryCode(String countryCode) {
        mCountryCodeView.setText(StringValidator.addPlusPrefix(countryCode));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.main_bg);
        // Pairs with the unregister in onDestroy; this registration lets the user repository
        // deliver onLogin here.
        getAppComponent().getUserRepository().register(this);

        setContentView(R.layout.activity_account_register);
        // Binding must come before the listener setup below, because those calls dereference the
        // bound fields.
        ButterKnife.bind(this);

        bindFocusListeners();
        addTextWatchers();
        String code = getIntent().getStringExtra("KEY_COUNTRY_CODE");
        if (code != null) {
            countryCode = code;
        }

        showCountryCode(countryCode);

        String phone = getIntent().getStringExtra("KEY_PHONE_NUMBER");
        // Without a passed-in number, prefill the device's own number
        if (StringUtils.isEmpty(phone)) {
            // Any state other than DENIED counts as granted here, so the device number is read
            // straight away.
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (permission != PackageManager.PERMISSION_DENIED) {
                fillLocalPhoneNumber();
            } else {
                // The request is made only when no rationale is due; otherwise nothing is shown
                // and the field stays empty. Request code 100 is matched in
                // onRequestPermissionsResult.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
        } else {
            mPhoneNumber.setText(phone);
            // Moves the cursor to the end so typing continues after the supplied digits.
            mPhoneNumber.setSelection(mPhoneNumber.length());
        }
    }

    private void bindFocusListeners() {
        mPhoneNumber.setOnFocusChangeListener(this::updateClearNumberVisibility);
        mPassword.setOnFocusChangeListener(this::updateClearPasswordVisibility);
    }

    /**
     * The clear icon shows only while the field has focus and holds text. INVISIBLE keeps the
     * icon's space, so the row does not reflow.
     */
    void updateClearNumberVisibility(View view, boolean hasFocus) {
        if (!hasFocus || mPhoneNumber.getText().toString().isEmpty()) {
            mClearNumberView.setVisibility(View.INVISIBLE);
        } else {
            mClearNumberView.setVisibility(View.VISIBLE);
        }
    }

    void updateClearPasswordVisibility(View view, boolean hasFocus) {
        if (!hasFocus || mPassword.getText().toString().isEmpty()) {
            mClearPasswordView.setVisibility(View.INVISIBLE);
        } else {
            mClearPasswordView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_clear_password)
    void onClearPassword() {
        mPassword.getText().clear();
    }

    @OnClick(R.id.iv_clear_number)
    void onClearNumber() {
        mPhoneNumber.getText().clear();
    }

    @OnClick(R.id.tv_country_code)
    void onCountryCodeClick() {
        // Request code 101 is handled in onActivityResult, which reads the chosen CountryItem.
        CountryCodeSelectActivity.start(this, 101);
    }

    /**
     * A result with a valid profile opens the main screen; otherwise profile setup opens with
     * weChatInfo. In both cases this screen finishes.
     */
    @Override public void onLoginSucceeded(LoginResult loginResult) {
        if (loginResult.hasValidProfile()) {
            MainActivity.start(this);
        } else {
            PersonalProfileActivity.start(this, weChatInfo);
        }
        this.finish();
    }

    @Override
    public void onLoginResult(int loginResult, LoginResult info) {
        dismissProgressDialog();
        ToastUtils.showToast(R.string.login_failed);
    }

    /**
     * Only result 0 counts as success; any other value, e.g. 1, dismisses the progress dialog and
     * shows the login-failed toast.
     */
    @Override
    void onLogin(int result, LoginResult info) {
        if (result == 0) {
            onLoginSucceeded(info);
        } else {
            onLoginResult(result, info);
        }
    }

    /**
     * Clears both error states; onActivityResult calls it when a newly picked country code makes
     * the current number valid.
     */
    final void hideInputHints() {
        hidePasswordHint();
        hideNumberHint();
    }

    private void hidePasswordHint() {
        mPasswordInputContainer.setActivated(false);
        mPasswordHintView.setVisibility(View.GONE);
    }

    private void hideNumberHint() {
        mNumberInputContainer.setActivated(false);
        mNumberHintView.setVisibility(View.GONE);
    }

    /**
     * Submit is visible only when both flags are true.
     */
    final void updateSubmitVisibility() {
        if (passwordValid && phoneValid) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.INVISIBLE);
        }
    }

    private void addTextWatchers() {
        mPhoneNumber.addTextChangedListener(new RegisterPhoneTextWatcher(this));
        mPassword.addTextChangedListener(new RegisterPasswordTextWatcher(this));
    }

    @Override public void onRequestPermissionsResult(int requestCode,
                                                     String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and 0 equals PERMISSION_GRANTED. An empty array,
        // as from a cancelled request, leaves the field untouched.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == 0) {
            fillLocalPhoneNumber();
        }
    }

    private void fillLocalPhoneNumber() {
        String localNumber = PhoneUtils.getLocalPhoneNumber();
        mPhoneNumber.setText(localNumber);
        mPhoneNumber.setSelection(mPhoneNumber.length());
    }

    private void showNumberConfirmDialog() {
        new DialogBuilder(this)
            .setTitle(R.string.phone_number_verify)
            .setMessage(getString(R.string.confirm_phone_message) + "\n" + mPhoneNumber.getText().toString())
            .setPositiveButton(R.string.ok, this::onNumberConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .create().show();
    }

    /**
     * Only the MD5 of the password goes to CodeConfirmActivity, together with the number and the
     * current countryCode.
     */
    void onNumberConfirmed(DialogInterface dialogInterface, int i) {
        CodeConfirmActivity.start(this,
            mPhoneNumber.getText().toString(),
            countryCode,
            Md5Utils.md5(mPassword.getText().toString()));
    }

    /**
     * Sets the container's activated state and shows the hint; hideNumberHint reverses both.
     */
    private void showNumberHint() {
        mNumberInputContainer.setActivated(true);
        mNumberHintView.setVisibility(View.VISIBLE);
    }

    private void showPasswordHint() {
        mPasswordInputContainer.setActivated(true);
        mPasswordHintView.setVisibility(View.VISIBLE);
    }

    /**
     * The locals shadow the fields, so the flags used for submit visibility stay unchanged. The
     * number error takes priority: with an invalid number and an invalid password, only the number
     * hint appears.
     */
    @OnClick(R.id.btn_submit) public void onClick() {
        boolean phoneValid = PhoneUtils.isValidPhoneWithCode(mPhoneNumber.getText().toString(),countryCode);
        boolean passwordValid = StringValidator.isValidPassword(mPassword.getText().toString());
        if (!phoneValid || !passwordValid) {
            mSubmit.setVisibility(View.INVISIBLE);

            if (!phoneValid) {
                showNumberHint();
                mPhoneNumber.requestFocus();
                // Dropping focus from the password field fires its focus listener, which hides the
                // password clear icon.
                mPassword.clearFocus();
                return;
            } else if (!passwordValid){
                showPasswordHint();
                mPassword.requestFocus();
                return;
            }
        }

        // The number is captured once, so the callback and the login redirect use the number as
        // submitted even if the field changes before the response arrives.
        String number = mPhoneNumber.getText().toString();
        // bindUntilDestroy and the two SchedulerUtils schedulers are applied to the check. A
        // result goes to handleRegisterResult with the captured number, and an error goes to
        // onLoginFailed.
        AppComponent.getInstance()
            .getMessageRepository()
            .checkAccount(number, AccountType.PHONE_NUMBER)
            .a(this.<Response>bindUntilDestroy())
            .b(SchedulerUtils.getAppScheduler())
            .a(SchedulerUtils.getMainScheduler())
            .a(response -> handleRegisterResult(number, response), this::onLoginFailed);
    }

    void handleRegisterResult(String number, Response response) {
        if (!response.isSuccess()) {
            // Forwards the submitted number and the current countryCode to the login screen.
            LoginActivity.startWithPhoneAndCountry(this, number, countryCode);
            ToastUtils.showToast(R.string.number_verified);
        } else {
            showNumberConfirmDialog();
        }
    }

    void onLoginFailed(Throwable throwable) {
        showAlertDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent result is passed on before the RESULT_OK check, so the QQ listener also
        // receives cancelled results and results without data.
        switch (requestCode) {
        case 11101:
            Tencent.onActivityResultData(requestCode, resultCode, data, new RegisterQqAuthListener(this));
            break;
        }

        // Past this point only successful results that carry data are processed.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
        case 101:
            CountryItem item = (CountryItem) data.getSerializableExtra("KEY_COUNTRY_ITEM");
            countryCode = item.alias;
            // The current number is checked again against the new code. Hints are cleared only if
            // it now passes; otherwise any shown hint stays.
            boolean phoneValid = PhoneUtils.isValidPhoneWithCode(mPhoneNumber.getText().toString(), countryCode);
            if (phoneValid) {
                hideInputHints();
            }
            showCountryCode(countryCode);
            break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        getAppComponent().getUserRepository().unregister(this);
    }
}
