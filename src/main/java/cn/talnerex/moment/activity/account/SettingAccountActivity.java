/*
 * Edits the user's account id. Confirm first checks the text with the username validator; an
 * invalid value shows a dialog and sends nothing. A valid value goes to updateAccount on the cache
 * repository. On a success response, updateLocalAccount saves a copy of the session user with the
 * new account to the database, then onAccountSaved updates the in-memory session user, posts
 * "profile_update" and returns the value to the caller. The activity registers with the user
 * repository in onCreate and unregisters in onDestroy.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.ToastUtils;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringValidator;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.widget.ActionableTitleBar;

/** 
 * 设置id的页面
 */
public class SettingAccountActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	ActionableTitleBar mTitleBar;
	/**
	 * Not a ButterKnife field; initViews assigns it with findViewById after binding.
	 */
	protected EditText inputView;

	/**
	 * Read from KEY_EDIT_TITLE, default 0; start never puts this extra, so it stays 0 when
	 * launched through start.
	 */
	protected int titleRes;// 标题资源
	protected String oldValue;// 原始值

	@Override protected void onDestroy() {
		super.onDestroy();
		MomentApplication.getComponent().getUserRepository().unregister(this);
	}

	/**
	 * The caller gets RESULT_OK with the new value under KEY_NEW_VALUE, but only after a
	 * successful save.
	 */
	public static void start(Activity activity, String id, int callBackCode) {
		Intent intent = new Intent(activity, SettingAccountActivity.class);
		intent.putExtra("KEY_OLD_VALUE", id);
		activity.startActivityForResult(intent, callBackCode);
	}

	private void initViews() {
		inputView = (EditText) findViewById(R.id.ev_new_value);
		mTitleBar.setActivityBackAction(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting_account);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		if(null != intent) {
			titleRes = intent.getIntExtra("KEY_EDIT_TITLE", 0);
			oldValue = intent.getStringExtra("KEY_OLD_VALUE");
		}

		initViews();
		MomentApplication.getComponent().getUserRepository().register(this);
	}

	@OnClick(R.id.btn_confirm)
	public void onConfirmClick() {
		String value = inputView.getText().toString();
		// An invalid value shows only the dialog; no request is made.
		if (!StringValidator.isValidUsername(value)) {
			new DialogBuilder(this)
					.setTitle(R.string.setting_account_failed)
					.setMessage(R.string.account_format_error)
					.setPositiveButton(R.string.ok, null)
					.create()
					.show();
		} else {
			AppComponent.getInstance().getCacheRepository().updateAccount(value)
				.d(result -> updateLocalAccount(value, result))
				.a(this.bindUntilDestroy())
				.b(SchedulerUtils.getAppScheduler())
				.a(SchedulerUtils.getMainScheduler())
				.a(result -> onAccountSaved(value, result),
					this::onSaveError);
		}
	}

	/**
	 * Runs inside the request chain before the result callback. It writes a copy of the session
	 * user, so the in-memory user changes only later, in onAccountSaved. The Response is returned
	 * unchanged.
	 */
	static Response updateLocalAccount(String value, Response result) {
		if (result.isSuccess()) {
			Profile p = SessionManager.getDefaultInstance().getUser().copy();
			p.setAccount(value);
			SessionManager.getCore().getDatabase().getProfileDao().update(p);
		}
		return result;
	}

	/**
	 * Success updates the session user, notifies "profile_update" subscribers, returns the value
	 * and finishes.
	 */
	final void onAccountSaved(String value, Response result) {
		if (result.isSuccess()) {
			Profile p = SessionManager.getDefaultInstance().getUser();
			p.setAccount(value);
			SessionManager.getDefaultInstance().setUser(p);
			MomentApplication.getComponent().getUserRepository().post("profile_update", new Object[0]);

			Intent data = new Intent();
			data.putExtra("KEY_NEW_VALUE", value);
			setResult(RESULT_OK, data);
			finish();
		} else if (result.getCode() == 1060006) {
			ToastUtils.showToast(R.string.account_already_exist);
		}
	}

	/**
	 * Transport errors show an alert; the screen stays open so the user can try again.
	 */
	void onSaveError(Throwable throwable) {
		showAlertDialog();
	}
}
