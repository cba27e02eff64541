/*
 * Base activity for account screens that runs third-party sign-in and hands the signed-in user to
 * the session. loginWithWeChatInfo and doLogin send a register request, loginWithToken and
 * loginWithAccount send thirdPartyLogin, and loginByQq binds a QqUserInfoCallback through
 * LoginHandlerRegistry. Each request is tied to bindUntilDestroy. Success ends in
 * navigateAfterLogin, which starts the core service through SessionManager. Failures reach the
 * abstract onLoginResult or the overridable onFailure. The static access$ methods give other
 * classes in this package a way into the private steps.
 */
package cn.talnerex.moment.activity.account;

import android.content.Intent;

import com.tencent.tauth.Tencent;

import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.PushChannel;
import cn.talnerex.moment.model.AccountInfo;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.ThirdAccountInfo;
import cn.talnerex.moment.util.ChannelUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import f.a.b.a_2;

public abstract class AccountBaseActivity extends BaseActivity {
    /**
     * Profile (gender, nickname, avatar path) filled by loginWithWeChatInfo just before its
     * register request; it stays null until that method runs.
     */
    protected ThirdAccountInfo weChatInfo;

    /**
     * Static entry that lets other classes in this package start the private loginByQq on a given
     * activity.
     */
    static void access$3000(AccountBaseActivity activity, String token, String refresh, long expire) {
        activity.loginByQq(token, refresh, expire);
    }

    /**
     * Same kind of entry for the private doLogin.
     */
    static void access$3100(AccountBaseActivity activity, String openId, String token, long expire,
                            AccountType accountType) {
        activity.doLogin(openId, token, expire, accountType);
    }

    /**
     * Account type sent by loginWithToken; the default is PHONE_NUMBER unless a subclass overrides
     * it.
     */
    public AccountType getLoginType() {
        return AccountType.PHONE_NUMBER;
    }

    /**
     * Open id and access token sent by loginWithToken; both are empty strings unless a subclass
     * overrides them.
     */
    protected String getOpenId() {
        return "";
    }

    protected String getAccessToken() {
        return "";
    }

    /**
     * Passes the user id, login token id and account type to SessionManager.startCoreService; info
     * must be non-null.
     */
    protected final void navigateAfterLogin(AccountInfo info, AccountType accountType) {
        SessionManager manager = SessionManager.getInstance(AccountBaseActivity.this);
        int userId = info.getUserId();
        String loginTokenId = info.getLoginTokenId();
        manager.startCoreService(userId, loginTokenId, accountType);
    }

    /**
     * Reads the type once into a final local so the request and AccountResultAction get the same
     * value; errors go to AccountErrorAction.
     */
    protected final void loginWithToken() {
        final AccountType type = getLoginType();
        AppComponent component = AppComponent.getInstance();
        component.getMessageRepository().thirdPartyLogin(getOpenId(), getAccessToken(), type)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(a_2.a())
                .a(AccountResultAction.create(AccountBaseActivity.this, type),
                        AccountErrorAction.create(AccountBaseActivity.this));
    }

    /**
     * On success the data goes on to navigateAfterLogin; on failure the server code goes to
     * onLoginResult with a null result.
     */
    private void handleLoginResult(AccountType accountType, Response<AccountInfo> response) {
        if (response.isSuccess()) {
            AccountInfo accountInfo = response.getData();
            navigateAfterLogin(accountInfo, accountType);
        } else {
            onLoginResult(response.getCode(), null);
        }
    }

    /**
     * Asks LoginHandlerRegistry to run its login on this activity under key 0, with a
     * QqLoginCallback receiving the outcome.
     */
    protected final void requestPermissions() {
        LoginHandlerRegistry.getInstance().login(AccountBaseActivity.this, 0,
                new QqLoginCallback(AccountBaseActivity.this));
    }

    public void loginWithWeChatInfo(String openId, String token, long granted, String sex, String name, String portraitUrl) {
        weChatInfo = new ThirdAccountInfo();
        weChatInfo.setGender(sex);
        weChatInfo.setNickname(name);
        weChatInfo.setAvatarPath(portraitUrl);
        doLogin(openId, token, granted, AccountType.WEI_CHAT);
    }

    private void loginByQq(String token, String refresh, long expire) {
        LoginHandlerRegistry registry = LoginHandlerRegistry.getInstance();
        // Uses the same key 0 as requestPermissions and carries the token, refresh value and
        // expiry into the callback.
        registry.bindListener(0,
                new QqUserInfoCallback(AccountBaseActivity.this, token, refresh, expire));
    }

    private void doLogin(String openId, String token, long expire, AccountType accountType) {
        AppComponent component = AppComponent.getInstance();

        // The push channel is always GENERAL; the channel id comes from ChannelUtils for this
        // activity.
        PushChannel pushChannel = PushChannel.GENERAL;
        String channelId = ChannelUtils.getChannelId(AccountBaseActivity.this);
        // The open id fills both the first and fifth register arguments. Success goes to
        // AccountBindResultAction with the open id and type, and errors go to
        // AccountRegisterErrorAction.
        component.getMessageRepository().register(openId, "", token, expire, openId, accountType,
                "", pushChannel, channelId).b(SchedulerUtils.getAppScheduler()).a(bindUntilDestroy())
                .a(a_2.a()).a(AccountBindResultAction.create(AccountBaseActivity.this, openId, accountType),
                        AccountRegisterErrorAction.create(AccountBaseActivity.this));

    }

    private void handleAccountCheck(String token, AccountType type, Response<AccountInfo> result) {
        // Code 1001001 is handled the same as success. Any other failure code dismisses the
        // dialog and reaches onLoginResult with a null result. The token goes on as the open id.
        if (result.isSuccess() || result.getCode() == 1001001) {
            loginWithAccount(token, type);
        } else {
            dismissProgressDialog();
            onLoginResult(result.getCode(), null);
        }
    }

    /**
     * onRequestFailed and onLoginFailed both end in onFailure, so overriding onFailure changes
     * both paths.
     */
    private void onRequestFailed(Throwable throwable) {
        onFailure(throwable);
    }

    /**
     * Sends a third-party login with an empty access token; results go to SpaceMessageConsumer and
     * errors to ThrowableConsumer.
     */
    public void loginWithAccount(String openId, AccountType accountType) {
        AppComponent component = AppComponent.getInstance();
        component.getMessageRepository().thirdPartyLogin(openId, "", accountType).b(SchedulerUtils.getAppScheduler()).a(bindUntilDestroy())
                .a(a_2.a())
                .a(SpaceMessageConsumer.create(AccountBaseActivity.this, accountType),
                        ThrowableConsumer.create(AccountBaseActivity.this));
    }

    private void handleAccountInfo(AccountType accountType, Response<AccountInfo> result) {
        if (result.isSuccess()) {
            AccountInfo info = result.getData();
            navigateAfterLogin(info, accountType);
        }
    }

    private void onLoginFailed(Throwable throwable) {
        onFailure(throwable);
    }


    /**
     * Dismisses the dialog first. Status 0 goes to onLoginSucceeded; any other status goes to
     * onLoginResult together with its result.
     */
    void onLogin(int status, LoginResult loginResult) {
        dismissProgressDialog();
        if (status == 0) {
            onLoginSucceeded(loginResult);
        } else {
            onLoginResult(status, loginResult);
        }
    }

    public void onFailure(Throwable throwable) {
        dismissProgressDialog();
        showAlertDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to Tencent.onActivityResultData with no listener, after the superclass has
        // handled it.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }

    /**
     * Static entries into the private response and error handlers for other classes in this
     * package.
     */
    static void access$3300(AccountBaseActivity activity, AccountType accountType, Response<AccountInfo> response) {
        activity.handleLoginResult(accountType, response);
    }

    static void access$3400(AccountBaseActivity activity, String token, AccountType type, Response<AccountInfo> result) {
        activity.handleAccountCheck(token, type, result);
    }

    static void access$3600(AccountBaseActivity activity, AccountType accountType, Response<AccountInfo> result) {
        activity.handleAccountInfo(accountType, result);
    }

    static void access$3700(AccountBaseActivity activity, Throwable throwable) {
        activity.onRequestFailed(throwable);
    }

    static void access$3800(AccountBaseActivity activity, Throwable throwable) {
        activity.onLoginFailed(throwable);
    }

    /**
     * Receives a nonzero status from onLogin, or a server code with a null result from the
     * response handlers.
     */
    public abstract void onLoginResult(int status, LoginResult loginResult);

    protected abstract void onLoginSucceeded(LoginResult loginResult);
}
