/*
 * Handles the outcome of QQ authorization for an AccountBaseActivity. On success it shows a
 * progress dialog and calls checkAccount on the message repository with the openId and
 * AccountType.QQ. QqLoginResultAction hands the response to handleUserInfo, and QqLoginErrorAction
 * routes failures to handleError, which closes the dialog. Cancel and error only show a toast.
 */
package cn.talnerex.moment.activity.account;

import com.tencent.tauth.UiError;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.util.SchedulerUtils;

class QqLoginCallback implements AuthListener {
    final AccountBaseActivity owner;

    QqLoginCallback(AccountBaseActivity owner) {
        this.owner = owner;
    }

    private void handleError(Throwable e) {
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(R.string.qu_xiao_le_shou_quan);
    }

    @Override
    public void onComplete(String openId, String accessToken, long expiresAt) {
        this.owner.showProgressDialog();
        AppComponent.getInstance().getMessageRepository().checkAccount(openId, AccountType.QQ).a(this.owner.bindUntilDestroy()).b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler()).a(QqLoginResultAction.create(this, openId, accessToken, expiresAt), QqLoginErrorAction.create(this));
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.showToast(error.errorDetail);
    }

    /**
     * When response.isSuccess() is true, the credentials pass on through
     * AccountBaseActivity.access$3000. Otherwise the activity logs in with the openId as a QQ
     * account.
     */
    final void handleUserInfo(String openId, String accessToken, long expiresAt, Response response) {
        if(response.isSuccess()) {
            AccountBaseActivity.access$3000(this.owner, openId, accessToken, expiresAt);
            return;
        }

        this.owner.loginWithAccount(openId, AccountType.QQ);
    }

    /**
     * Static entry that lets QqLoginErrorAction reach the private handleError.
     */
    static void access$3000(QqLoginCallback callback, Throwable e) {
        callback.handleError(e);
    }
}
