/*
 * Runs the password login screen. It reads the account and password fields and decides whether the
 * account is a phone number under the current countryCode or an app username. It then asks the
 * message repository about the account before handing off to the base class's loginWithToken.
 * Results come back through base-class callbacks (onLoginSucceeded, onLoginResult, onFailure), and
 * each of them closes the progress dialog that login opened. Inline hints, clear icons and the
 * submit button's visibility follow input and focus. Returns from the country picker (request 101)
 * and from Tencent (request 11101) arrive through onActivityResult.
 */
package cn.talnerex.moment.activity.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cn.talnerex.moment.activity.SelectLoginOrRegisterActivity;
import cn.talnerex.moment.core.ToastUtil;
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

import java.io.IOException;

public class LoginActivity extends AccountBaseActivity {

    public final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.edit_text_account)
    EditText mAccountView;

    @BindView(R.id.edit_text_password)
    EditText mPasswordView;

    @BindView(R.id.btn_login)
    Button mBtnSubmit;

    @BindView(R.id.btn_forget_password)
    TextView mForgetPasswordView;

    @BindView(R.id.tv_country_code)
    TextView mCountryCodeView;
    @BindView(R.id.ll_input_number_bg)
    View mNumberInputContainer;
    @BindView(R.id.ll_input_password_bg)
    View mPasswordInputContainer;

    @BindView(R.id.tv_account_hint)
    TextView mNumberHintView;

    @BindView(R.id.tv_password_hint)
    TextView mPasswordHintView;

    @BindView(R.id.iv_clear_n)
    View mClearNumberView;

    @BindView(R.id.iv_clear_p)
    View mClearPasswordView;

    /**
     * Defaults to "86" and is replaced by a non-empty KEY_COUNTRY_CODE extra in onCreate and by
     * the picked item's alias on a 101 result. It feeds phone validation, the country label and
     * the forgot-password screen.
     */
    private String countryCode = "86";
    /**
     * Nothing in this class assigns these flags. updateSubmitButton reads them, so whoever changes
     * them must call it afterwards for the button to follow.
     */
    boolean accountValid;
    boolean passwordValid;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP closes an existing LoginActivity in the task along with anything above it. The
     * fresh instance's onCreate then reads these extras and prefills the form.
     */
    public static void startWithPhoneAndCountry(Context context, String phone, String country) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("KEY_PHONE_NUMBER", phone);
        intent.putExtra("KEY_COUNTRY_CODE", country);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the task so that SelectLoginOrRegisterActivity is its root and a LoginActivity with
     * the phone prefilled sits on top. Back from login therefore returns to the selection screen.
     * No country extra is passed, so countryCode keeps its default.
     */
    public static void startAfterSelect(Context context, String phone) {
        Intent intent = new Intent(context, SelectLoginOrRegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK only takes effect together with NEW_TASK, added next. Together they discard
        // every activity already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent intent1 = new Intent(context, LoginActivity.class);
        intent1.putExtra("KEY_PHONE_NUMBER", phone);

        // startActivities stacks the intents in array order, so the last one, the login screen, is
        // the one shown.
        context.startActivities(new Intent[]{intent, intent1});
    }

    /**
     * Puts the number reported by PhoneUtils into the account field. setSelection(length) then
     * moves the cursor to the end of that text.
     */
    private void fillLocalPhoneNumber() {
        String phoneNumber = PhoneUtils.getLocalPhoneNumber();
        mAccountView.setText(phoneNumber);
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used in onCreate. Only a grant of the first (and only) requested
        // permission fills the number; a denial leaves the field as it is.
        if (requestCode == 100
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fillLocalPhoneNumber();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.drawable.bg_login_page);
        setContentView(R.layout.act_login);
        // Binding must come before bindInputListeners and everything below, since they all
        // dereference the bound fields.
        ButterKnife.bind(this);
        bindInputListeners();

        // Paired with unregister in onDestroy, so the registration lasts exactly as long as the
        // activity.
        getAppComponent().getUserRepository().register(this);

        Intent intent = getIntent();
        String phone = intent.getStringExtra("KEY_PHONE_NUMBER");
        String country = intent.getStringExtra("KEY_COUNTRY_CODE");

        // An empty or missing country extra keeps the default, and the label is refreshed either
        // way.
        if (!StringUtils.isEmpty(country)) {
            countryCode = country;
        }
        showCountryCode(countryCode);

        // 外部参数指定
        if (StringUtils.isEmpty(phone)) {
            // 检测获取本机号码权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // If the permission is missing and a rationale should be shown (the user denied it
                // before), nothing is requested and the account field stays empty.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                }
            } else {
                fillLocalPhoneNumber();
            }
        } else {
            // A phone passed by the caller takes priority over the device number, and no
            // permission check is made.
            mAccountView.setText(phone);
            mAccountView.setSelection(mAccountView.length());
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressed();
    }

    private void bindInputListeners() {
        // The method references match OnFocusChangeListener's (View, boolean) signature. The text
        // watchers receive the activity itself.
        mAccountView.setOnFocusChangeListener(this::updateNumberClearButton);
        mAccountView.addTextChangedListener(new AccountTextWatcher(this));

        mPasswordView.setOnFocusChangeListener(this::updatePasswordClearButton);
        mPasswordView.addTextChangedListener(new PasswordTextWatcher(this));
    }

    /**
     * The clear icon shows only while the field is focused and non-empty; for example, leaving the
     * field with text typed hides it. INVISIBLE keeps its layout space, so the row does not shift.
     */
    void updateNumberClearButton(View focusView, boolean hasFocus) {

        if (hasFocus && !mAccountView.getText().toString().isEmpty()) {
            mClearNumberView.setVisibility(View.VISIBLE);
        } else {
            mClearNumberView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rule as updateNumberClearButton, applied to the password field and its clear icon.
     */
    void updatePasswordClearButton(View focusView, boolean hasFocus) {
        if (hasFocus && !mPasswordView.getText().toString().isEmpty()) {
            mClearPasswordView.setVisibility(View.VISIBLE);
        } else {
            mClearPasswordView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both flags must be true for the button to appear. It is hidden rather than disabled, so an
     * invalid form offers no button to tap.
     */
    final void updateSubmitButton() {
        if (passwordValid && accountValid) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mBtnSubmit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAppComponent().getUserRepository().unregister(this);
    }

    @OnClick(R.id.tv_country_code)
    void onCountryCodeClick() {
        mNumberInputContainer.isActivated();
        // 101 is the request code matched in onActivityResult, where the picked country replaces
        // countryCode.
        CountryCodeSelectActivity.start(this, 101);
    }

    @Override
    public void onLoginSucceeded(LoginResult result) {
        // A valid profile leads to MainActivity; otherwise PersonalProfileActivity receives the
        // base class's weChatInfo. Either way this screen finishes, so back does not return to it.
        dismissProgressDialog();
        if (result.hasValidProfile()) {
            MainActivity.start(this);
        } else {
            PersonalProfileActivity.start(this, weChatInfo);
        }
        finish();
    }

    private void showNumberHint(int hintResId) {
        // Marks the container activated, shows the hint, hides submit and focuses the field.
        // hideNumberHint reverses the first two steps but leaves the button to updateSubmitButton.
        mNumberInputContainer.setActivated(true);
        mNumberHintView.setVisibility(View.VISIBLE);
        mNumberHintView.setText(hintResId);
        mBtnSubmit.setVisibility(View.INVISIBLE);
        mAccountView.requestFocus();
    }

    private void showPasswordHint(int hintResId) {
        // Mirrors showNumberHint for the password row.
        mPasswordHintView.setText(hintResId);
        mPasswordInputContainer.setActivated(true);
        mPasswordHintView.setVisibility(View.VISIBLE);
        mBtnSubmit.setVisibility(View.INVISIBLE);
        mPasswordView.requestFocus();

    }

    @Override
    public AccountType getLoginType() {
        // Evaluated from the current field text on every call, so the type follows later edits.
        return checkAccountType();
    }

    private AccountType checkAccountType() {
        // Phone format is tried first with the current countryCode, then username format, and text
        // matching neither stays INVALID. Text passing both checks counts as PHONE_NUMBER.
        // Changing countryCode can change the result for the same text.
        AccountType accountType = AccountType.INVALID;
        String account = mAccountView.getText().toString();

        // 是否是合法手机号
        boolean validPhone = PhoneUtils.isValidPhoneWithCode(account, countryCode);
        if (validPhone) {
            accountType = AccountType.PHONE_NUMBER;
        } else {
            if (StringValidator.isValidUsername(account)) {
                accountType = AccountType.APP_ID;
            }
        }
        return accountType;
    }

    @OnClick(R.id.btn_login)
    void login() {
        // The account is checked before the password, so when both are invalid only the account
        // hint shows and any password hint is hidden.
        AccountType accountType = checkAccountType();
        if (accountType == AccountType.INVALID) {
            mAccountView.requestFocus();
            mBtnSubmit.setVisibility(View.INVISIBLE);
            showNumberHint(R.string.hint_invalid_account_format);
            hidePasswordHint();
            return;
        }
        // Clears a stale account hint once the account passes.
        hideNumberHint();

        String password = mPasswordView.getText().toString();
        if (!StringValidator.isValidPassword(password)) {
            mBtnSubmit.setVisibility(View.INVISIBLE);
            showPasswordHint(R.string.hint_invalid_password_format);
            mPasswordView.requestFocus();
            return;
        }
        // The dialog stays open along the loginWithToken path and is closed by whichever result
        // callback runs.
        showProgressDialog();
        // The check uses the same account text and type just validated. A response goes to
        // handleResponse and a Throwable goes to onLoginFailed.
        AppComponent.getInstance()
                .getMessageRepository()
                .checkAccount(mAccountView.getText().toString(), accountType)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::handleResponse, this::onLoginFailed);
    }

    void handleResponse(Response response) {
        // A successful check is read as the account not existing: the dialog closes and the
        // account hint says so. Any other response proceeds to loginWithToken with the dialog
        // still open.
        if (response.isSuccess()) {
            dismissProgressDialog();
            showNumberHint(R.string.hint_account_not_exists);
        } else {
            loginWithToken();
        }
    }

    void onLoginFailed(Throwable t) {
        dismissProgressDialog();
        // I/O failures get the alert dialog; every other error gets the generic toast.
        if (t instanceof IOException) {
            showAlertDialog();
        } else {
            ToastUtil.showToast(R.string.request_error);
        }
    }

    @OnClick(R.id.btn_forget_password)
    public void forgetPassword() {
        // Passes the raw account text and the current countryCode to the reset screen.
        ForgetPasswordActivity.start(this, mAccountView.getText().toString(), countryCode);
    }

    @OnClick(R.id.iv_clear_p)
    void onClearPassword() {
        mPasswordView.getText().clear();
    }

    @OnClick(R.id.iv_clear_n)
    void onClearNumber() {
        mAccountView.getText().clear();
    }

    @Override
    protected String getOpenId() {
        // The open id is the account text exactly as typed, with no trimming or normalizing.
        return mAccountView.getText().toString();
    }

    @Override
    protected String getAccessToken() {
        // The password is returned only as its MD5 hash, recomputed from the field on each call.
        return Md5Utils.md5(mPasswordView.getText().toString());
    }

    @Override
    public void onLoginResult(int code, LoginResult result) {
        dismissProgressDialog();
        // 1001002 marks the password field with the wrong-password hint and 1020009 shows the
        // result's own message in a dialog. Every other code gets the generic error toast.
        if (code == 1001002) {
            showPasswordHint(R.string.hint_password_wrong);
        } else if (code == 1020009) {
            new DialogBuilder(this)
                    .setMessage(result.getMsg())
                    .show();
        } else {
            ToastUtil.showToast(R.string.request_error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tencent results are forwarded before the null/RESULT_OK check, so they reach the
        // listener even when the result is cancelled or carries no data.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new LoginQqListener(this));
        }
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // The picked item's alias becomes countryCode and the account text is re-validated
                // against it. The number hint is hidden if the text now passes, but a failing
                // number gets no new hint here.
                CountryItem countryItem = (CountryItem) data.getSerializableExtra("KEY_COUNTRY_ITEM");
                this.countryCode = countryItem.alias;

                if (PhoneUtils.isValidPhoneWithCode(mAccountView.getText().toString(), countryCode)) {
                    hideNumberHint();
                }
                showCountryCode(countryCode);
                break;
        }
    }

    private void showCountryCode(String countryCode) {
        mCountryCodeView.setText(StringValidator.addPlusPrefix(countryCode));
    }

    final void hideNumberHint() {
        // GONE also frees the hint's layout space, unlike the INVISIBLE used for the buttons.
        mNumberInputContainer.setActivated(false);
        mNumberHintView.setVisibility(View.GONE);
    }

    final void hidePasswordHint() {
        mPasswordInputContainer.setActivated(false);
        mPasswordHintView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable t) {
        // After the base class handles the failure, this closes the dialog that login opened.
        super.onFailure(t);
        dismissProgressDialog();
    }
}
