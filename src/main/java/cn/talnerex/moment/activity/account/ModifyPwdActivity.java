/*
 * Lets a user change the password. Three ClearEditText fields collect the current password, the
 * new one and its repeat, each with a text watcher attached in onCreate. updateSaveButton enables
 * save only when all three validity flags are set. Save checks that the two new entries match and
 * differ from the current one. It then sends both MD5 hashes through the cache repository's
 * modifyPassword and closes the screen on success.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.Md5Utils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringValidator;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.ClearEditText;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.et_origin_pwd)
    ClearEditText mOriginPwdView;

    @BindView(R.id.et_new_pwd)
    ClearEditText mNewPwdView;

    @BindView(R.id.et_new_again_pwd)
    ClearEditText mNewAgainPwdView;

    @BindView(R.id.btn_save)
    View mSaveBtn;

    @BindView(R.id.titlebar)
    ActionableTitleBar mTitleBar;

    /**
     * No code here assigns these flags. updateSaveButton combines them and must run after any
     * change for the button to follow.
     */
    boolean originPwdValid;
    boolean newPwdValid;
    boolean confirmPwdValid;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static, so it needs no instance and works on any field's Editable. It applies the same
     * StringValidator password rule as the login screen.
     */
    static boolean isPasswordValid(Editable editable) {
        String password = editable.toString();
        return StringValidator.isValidPassword(password);
    }

    final void updateSaveButton() {
        if (originPwdValid && newPwdValid && confirmPwdValid) {
            mSaveBtn.setEnabled(true);
        } else {
            mSaveBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        // The comparison is exact: "abc123" against "abc124" shows the mismatch toast and sends
        // nothing.
        if (!mNewAgainPwdView.getHolder().editText.getText().toString().equals(mNewPwdView.getHolder().editText.getText().toString())) {    // 对输入的两次密码进行验证
            ToastUtil.showToast(R.string.hint_password_no_match);
            return;
        }
        // A new password equal to the current one is rejected before any request is made.
        if (mNewPwdView.getHolder().editText.getText().toString().equals(mOriginPwdView.getHolder().editText.getText().toString())) {    // 新密码和原密码一致
            ToastUtil.showToast(R.string.hint_password_the_same);
            return;
        }

        // Only MD5 hashes of the current and new password are sent. A response goes to
        // handleModifyResult and a Throwable goes to handleModifyError.
        AppComponent.getInstance().getCacheRepository().modifyPassword(Md5Utils.md5(mOriginPwdView.getHolder().editText.getText().toString()), Md5Utils.md5(mNewPwdView.getHolder().editText.getText().toString()))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::handleModifyResult, ModifyPwdActivity::handleModifyError);

    }

    void handleModifyResult(Response response) {
        if (response.isSuccess()) {
            finish();
        } else {
            // A failed response with code 1020008 shows the incorrect-current-password toast.
            // Other failure codes leave the screen open with no message.
            if (response.getCode() == 1020008) {
                ToastUtil.showToast(R.string.origin_password_incorrect);
            }
        }
    }

    static void handleModifyError(Throwable t) {
        // Do nothing.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_pwd);
        ButterKnife.bind(this);
        // Lets the title bar's back action act on this activity.
        mTitleBar.setActivityBackAction(this);

        // Save starts disabled because all three flags start false.
        mSaveBtn.setEnabled(false);
        mOriginPwdView.setTextWatcher(new OriginPwdTextWatcher(this));
        mNewPwdView.setTextWatcher(new NewPwdTextWatcher(this));
        mNewAgainPwdView.setTextWatcher(new ConfirmPwdTextWatcher(this));
    }
}
