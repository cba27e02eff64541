/*
 * Entry screen for users without a session, offering login, registration, the agreement, QQ and
 * WeChat sign-in. loginWithWeChat shows progress and checks the WeChat open id with the message
 * repository. A successful check fetches the WeChat user profile and passes it to
 * loginWithWeChatInfo; an unsuccessful check logs in by open id directly. The request chains are
 * given bindUntilDestroy and the app and main schedulers, and any request error shows the
 * network-failure alert. A successful login goes to the main screen or to profile setup and then
 * finishes this screen.
 */
package cn.talnerex.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.account.AccountBaseActivity;
import cn.talnerex.moment.activity.account.AgreementActivity;
import cn.talnerex.moment.activity.account.LoginActivity;
import cn.talnerex.moment.activity.account.PersonalProfileActivity;
import cn.talnerex.moment.activity.account.RegisterActivity;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.ThirdAccountInfo;
import cn.talnerex.moment.model.WechatInfo;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.wxapi.WXEntryActivity;

public class SelectLoginOrRegisterActivity extends AccountBaseActivity {

    /**
     * CLEAR_TOP brings an existing instance in the task forward and closes the activities above
     * it.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, SelectLoginOrRegisterActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @BindView(R.id.login_view) TextView mLoginView;

    @BindView(R.id.register_view) TextView mRegisterView;

    @BindView(R.id.agreement_view) TextView mAgreementView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_or_register);
        ButterKnife.bind(this);
        // Registering lets the bus deliver WeChat account info to this activity.
        registerEventBus();
    }

    @OnClick(R.id.qq_login_view)
    public void onQQLoginClick() {
        // QQ sign-in starts with requestPermissions from the parent class; WeChat sign-in opens
        // the WeChat entry activity instead.
        requestPermissions();
    }

    @OnClick(R.id.wechat_login)
    public void onWechatLoginClick() {
        WXEntryActivity.start(this);
    }

    @OnClick({R.id.login_view, R.id.register_view, R.id.agreement_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_view:
                LoginActivity.start(this);
                break;

            case R.id.register_view:
                RegisterActivity.start(this);
                break;

            case R.id.agreement_view:
                AgreementActivity.start(this);
                break;
        }
    }

    /**
     * Every login result reaching this override ends the same way, whatever errorCode holds:
     * progress is dismissed and a login-failure toast is shown.
     */
    @Override
    public void onLoginResult(int errorCode, LoginResult result) {
        dismissProgressDialog();

        ToastUtil.showToast(R.string.failed_to_login);
    }

    /**
     * A result with a valid profile leads to MainActivity; any other result leads to profile setup
     * with weChatInfo. finish runs in both cases.
     */
    @Override
    public void onLoginSucceeded(LoginResult result) {
        if (result.hasValidProfile()) {
            MainActivity.start(this);
        } else {
            PersonalProfileActivity.start(this, weChatInfo);
        }
        finish();
    }

    /**
     * With null info only a toast is shown and no request starts. Otherwise the progress dialog
     * stays up until a later step dismisses it or an error shows the alert, which dismisses it.
     */
    void loginWithWeChat(WechatInfo info) {
        if (info != null) {
            showProgressDialog();
            AppComponent.getInstance().getMessageRepository()
                    .checkAccount(info.getOpenId(), AccountType.WEI_CHAT)
                    .a(bindUntilDestroy())
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(
                            response -> handleWeChatAccount(info, response),
                            this::onLoginFailed
                    );
        } else {
            ToastUtil.showToast(R.string.failed_to_get_wechat_info);
        }
    }

    /**
     * A successful check turns weChatInfo into a profile through fetchWeChatUserInfo, with results
     * going to onWeChatUserInfo and errors to onRequestFailed. Otherwise it logs in with the open
     * id as a WEI_CHAT account.
     */
    void handleWeChatAccount(final WechatInfo weChatInfo, Response response) {
        if (response.isSuccess()) {
            f.c_2
                    .b(weChatInfo)
                    .d(SelectLoginOrRegisterActivity::fetchWeChatUserInfo)
                    .a(bindUntilDestroy())
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(
                            this::onWeChatUserInfo,
                            this::onRequestFailed
                    );
        } else {
            loginWithAccount(weChatInfo.getOpenId(), AccountType.WEI_CHAT);
        }
    }

    /**
     * Builds the userinfo URL from WECHAT_URL, the access token and the open id; for example,
     * token T and open id O give WECHAT_URL + "/sns/userinfo?access_token=T&openid=O". The JSON is
     * parsed into ThirdAccountInfo, and the token and open id are copied onto it so the later
     * login call has them. A null parse result is returned as null. The method is static and holds
     * no activity reference.
     */
    static ThirdAccountInfo fetchWeChatUserInfo(WechatInfo info) {
        String url = String.format(WXEntryActivity.WECHAT_URL + "/sns/userinfo?access_token=%s&openid=%s",
                info.getAccessToken(), info.getOpenId()
        );
        ThirdAccountInfo thirdAccountInfo = WXEntryActivity.getJson(url, ThirdAccountInfo.class);
        if (thirdAccountInfo != null) {
            thirdAccountInfo.setAccessToken(info.getAccessToken());
            thirdAccountInfo.setOpenId(info.getOpenId());
        }
        return thirdAccountInfo;
    }

    /**
     * Non-null info starts the login with the open id, token, expiry, gender, nickname and avatar.
     * Null info shows a toast and dismisses the progress dialog that loginWithWeChat showed.
     */
    void onWeChatUserInfo(ThirdAccountInfo info) {
        if (info != null) {
            loginWithWeChatInfo(info.getOpenId(), info.getAccessToken(),
                    info.getExpireTime(),
                    info.getGender(),
                    info.getNickname(),
                    info.getAvatarPath()
            );
        } else {
            ToastUtil.showToast(R.string.failed_to_get_wechat_info);
            dismissProgressDialog();
        }
    }

    /**
     * Both failure handlers ignore the throwable and show the network alert, which also dismisses
     * the progress dialog.
     */
    void onRequestFailed(Throwable throwable) {
        showAlertDialog();
    }

    void onLoginFailed(Throwable throwable) {
        showAlertDialog();
    }
}
