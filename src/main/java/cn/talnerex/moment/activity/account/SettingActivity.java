/*
 * Account settings screen. onCreate inflates the layout, binds views, wires the title bar's back
 * action, and fills the phone-number and password rows from the current session before registering
 * for events. Click handlers open other account screens or show confirmation dialogs. The
 * dialog-callback entry points and the package-level relogin and refreshViews methods are called
 * from helper objects, not from this class. onLogoutConfirmed ends the session by stopping the
 * core service, and refreshViews re-reads session data into the rows.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserHandle;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SimpleTextItem;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.header_view)
    ActionableTitleBar mTitleBar;

    @BindView(R.id.phone_number)
    SimpleTextItem mPhoneNumberView;

    @BindView(R.id.modify_pwd)
    SimpleTextItem mPasswordView;

    public static void start(Context context){
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * setFlags replaces any existing flags with clear-top, and addFlags then adds clear-task, so
     * the intent carries both.
     */
    public static void startClearingTask(Context c){
        Intent intent = new Intent(c, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Binding has to come before the title bar and the rows are used, because those fields are
        // still null until ButterKnife fills them.
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);
        // The rows are filled once here from the session; later changes reach them only through
        // refreshViews.
        updateViews();
        registerEventBus();
    }

    @OnClick(R.id.modify_pwd)
    void onModifyPwdClick() {
        ModifyPwdActivity.start(this);
    }

    @OnClick(R.id.blacklist)
    void onBlackListClick() {
        BlackListActivity.start(this);
    }

    @OnClick(R.id.pricy)
    void onPricyCLick(){
        AgreementActivity.start(this);
    }

    @OnClick(R.id.logout_button)
    void onLogoutButtonClick() {
        DialogBuilder dlgBuilder = new DialogBuilder(this);
        dlgBuilder.setMessage(R.string.dlg_login_setting_logout_msg);
        dlgBuilder.setPositiveButton(R.string.ok, SettingDialogDismissClick.create(this));
        // A null listener means Cancel just closes the dialog.
        dlgBuilder.setNegativeButton(R.string.cancel, null);
        dlgBuilder.show();
    }

    @OnClick(R.id.phone_number)
    public void onPhoneNumberItemClick() {
        // 未绑定手机号时为1，否则为2
        if (StringUtils.isEmpty(SessionManager.getDefaultInstance().getUser().getPhoneNumber())) {
            showVerifyDialog(1);
        } else {
            showVerifyDialog(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A useage of 2 labels the button as SMS verify, and any other value labels it as next step.
     * The same value goes to the click handler, which can pass it on to onForgetPasswordSelected.
     */
    private void showVerifyDialog(int useage) {
        DialogBuilder dlgBuilder = new DialogBuilder(this);
        dlgBuilder.setTitle(R.string.dlg_login_register_forget_pwd_title);
        dlgBuilder.addNeutralButton(
                useage == 2 ? R.string.dlg_login_register_forget_pwd_sms_verify : R.string.next_step,
                SettingOptionDialogClick.create(this,useage));

        dlgBuilder.setNegativeButton(R.string.cancel, null);
        dlgBuilder.show();
    }

    /**
     * i is forwarded as the mode of the forgot-password screen; the dialog and button arguments
     * are ignored.
     */
    final void onForgetPasswordSelected(int i, DialogInterface dialogInterface, int which) {
        ForgetPasswordActivity.startWithMode(this, i);
    }

    /**
     * 更新下面各种Item上所显示的值，如手机关联就显示手机号码，手机号码可能修改了，这里重新设下。
     */
    private void updateViews() {
        SessionManager manager = SessionManager.getDefaultInstance();
        Profile user = manager.getUser();
        String phoneNumber = user.getPhoneNumber();

        // The row shows the number when hasPhoneNumber is true, otherwise the unconnected text.
        // The click handler instead tests the number string for emptiness.
        mPhoneNumberView.setValueNameText(user.hasPhoneNumber() ? phoneNumber : getString(R.string.unconnected));

        UserHandle loginSession = manager.getLoginSession();
        // With no login session the account is treated as a phone-number login, so the password
        // row stays visible.
        AccountType accountType = loginSession == null
                ? AccountType.PHONE_NUMBER
                : loginSession.getLoginType();

        // The modify-password row is shown only for phone-number and app-id logins and is removed
        // from layout for any other login type.
        if (AccountType.PHONE_NUMBER == accountType || AccountType.APP_ID == accountType) {
            mPasswordView.setVisibility(View.VISIBLE);
        } else {
            mPasswordView.setVisibility(View.GONE);
        }
    }


    final void onLogoutConfirmed(DialogInterface dialogInterface, int which) {
        SessionManager.getInstance(this).stopCoreService();
    }

    /**
     * The current user's phone number is passed to the login screen, so it can be null or empty
     * for an account with no bound phone.
     */
    void relogin(){
        LoginActivity.startAfterSelect(this,SessionManager.getDefaultInstance().getUser().getPhoneNumber());
    }

    /**
     * Reruns updateViews so that a profile-update event re-reads the session and refreshes the
     * rows.
     */
    void refreshViews() {
        updateViews();
    }
}
