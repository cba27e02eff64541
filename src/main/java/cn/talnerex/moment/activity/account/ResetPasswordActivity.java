/*
 * Collects a new password twice and submits it for the phone number and country code passed in the
 * start intent. Submit checks the first field with the password validator, then checks that both
 * fields are equal, and shows a hint for whichever check fails first. When both pass, it clears
 * the hints, shows a progress dialog and sends an MD5 of the password to the message repository. A
 * success response opens login with the same number and country code, and an error dismisses the
 * dialog and shows an alert.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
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
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.Md5Utils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringValidator;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.account_view) EditText mAccountView;
    @BindView(R.id.et_verify_code) EditText mVerifyCodeEditText;

    @BindView(R.id.btn_submit) Button mSubmitBtn;
    @BindView(R.id.rl_verify_number) View mCodeContainer;
    @BindView(R.id.tv_code_invalid_hint) View mInvalidCodeHint;
    @BindView(R.id.rl_number) View mNumberInputContainer;
    @BindView(R.id.vw_number_exceed) TextView mNumberHintView;

    @BindView(R.id.iv_clear_verify_code) View mClearCodeView;
    @BindView(R.id.iv_clear_number) View mClearNumberView;

    /**
     * Read only by updateSubmitVisibility; onClick validates the fields directly instead of using
     * these.
     */
    boolean codeValid, accountValid;

    public static void start(Context activity, String phone, String countryCode) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        // NO_HISTORY keeps this screen off the back stack once the user leaves it. Both extras are
        // read again in submitReset and handleResetResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("KEY_PHONE_NUMBER", phone);
        intent.putExtra("KEY_COUNTRY_CODE", countryCode);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.main_bg);
        setContentView(R.layout.activity_account_reset_password);
        ButterKnife.bind(this);
        bindListeners();
    }

    final void updateSubmitVisibility() {
        if (accountValid && codeValid) {
            mSubmitBtn.setVisibility(View.VISIBLE);
        } else {
            mSubmitBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void bindListeners() {
        mAccountView.setOnFocusChangeListener(
            this::updateClearAccountVisibility);
        mAccountView.addTextChangedListener(
            new ResetPasswordAccountTextWatcher(this));
        mVerifyCodeEditText.setOnFocusChangeListener(
            this::updateClearCodeVisibility);
        mVerifyCodeEditText.addTextChangedListener(
            new ResetPasswordTextWatcher(this));
    }

    /**
     * Tracks the first field but toggles mClearNumberView, whose handler onClearNumber clears that
     * same field.
     */
    final void updateClearAccountVisibility(View view, boolean hasFocus) {
        if (!hasFocus || mAccountView.getText().toString().isEmpty()) {
            mClearNumberView.setVisibility(View.INVISIBLE);
        } else {
            mClearNumberView.setVisibility(View.VISIBLE);
        }
    }

    void updateClearCodeVisibility(View view, boolean hasFocus) {
        if (!hasFocus || mVerifyCodeEditText.getText().toString().isEmpty()) {
            mClearCodeView.setVisibility(View.INVISIBLE);
        } else {
            mClearCodeView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }
    
    @OnClick(R.id.iv_clear_number) void onClearNumber() {
        mAccountView.getText().clear();
    }

    @OnClick(R.id.iv_clear_verify_code) void onClearCode() {
        mVerifyCodeEditText.getText().clear();
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Only the first field goes through the password rules; the second only has to equal it.
        // Checks run in order, so a bad first field reports only that error.
        if (!StringValidator.isValidPassword(
                mAccountView.getText().toString())) {
            showAccountError();
        } else if (!codesMatch()) {
            showCodeError();
        } else {
            hideAccountHint();
            hideCodeError();
            submitReset();
        }
    }

    final void hideAccountHint() {
        mNumberInputContainer.setActivated(false);
        mNumberHintView.setVisibility(View.GONE);
    }

    private void showAccountError() {
        mNumberInputContainer.setActivated(true);
        mNumberHintView.setVisibility(View.VISIBLE);
        mSubmitBtn.setVisibility(View.INVISIBLE);
        mAccountView.requestFocus();
    }

    private void showCodeError() {
        mCodeContainer.setActivated(true);
        mInvalidCodeHint.setVisibility(View.VISIBLE);
        mSubmitBtn.setVisibility(View.INVISIBLE);
        mVerifyCodeEditText.requestFocus();
    }

    private void hideCodeError() {
        mCodeContainer.setActivated(false);
        mInvalidCodeHint.setVisibility(View.GONE);
    }

    // The second field repeats the new password and must match the first
    private boolean codesMatch() {
        return mAccountView.getText().toString().equals(
            mVerifyCodeEditText.getText().toString());
    }

    private void submitReset() {
        // The number and country code come from the start intent, not from any field on this
        // screen.
        Intent intent = getIntent();
        showProgressDialog();
        // The server gets the MD5 of the new password, the same hashing the register flow uses.
        // The request is bound until destroy, and its result goes to handleResetResult and its
        // error to onResetError.
        AppComponent.getInstance().getMessageRepository()
            .resetPassword(intent.getStringExtra("KEY_PHONE_NUMBER"),
                Md5Utils.md5(mAccountView.getText().toString()),
                intent.getStringExtra("KEY_COUNTRY_CODE"))
            .a(this.<Response>bindUntilDestroy())
            .a(f.a.b.a_2.a())
            .b(SchedulerUtils.getAppScheduler())
            .a(response -> handleResetResult(intent, response),
                this::onResetError);
    }

    /**
     * A non-success response only dismisses the dialog; the user stays on this screen with no
     * message.
     */
    void handleResetResult(Intent intent, Response response) {
        dismissProgressDialog();
        if (response.isSuccess()) {
            LoginActivity.startWithPhoneAndCountry(this,
                intent.getStringExtra("KEY_PHONE_NUMBER"),
                intent.getStringExtra("KEY_COUNTRY_CODE"));
        }
    }

    void onResetError(Throwable throwable) {
        dismissProgressDialog();
        showAlertDialog();
    }
}
