/*
 * Edits a friend's remark name: start passes the user id as KEY_USER_ID, onCreate wires the title
 * bar and text watcher, and the right action saves. saveRemarkName sends remark_name through
 * FriendRepository.updateFriendInfo using SchedulerUtils' app and main schedulers, then
 * onRemarkSaved or onSaveError handles the outcome.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;

import java.util.HashMap;
import java.util.Map;

public class SetRemarkNameActivity extends BaseActivity {

	@BindView(R.id.title_bar) ActionableTitleBar mTitleBar;
	@BindView(R.id.content_view) EditText mRemarkView;
	@BindView(R.id.right_action) TextView mRightAction;

	public static void start(Context context, int userId) {
		Intent intent = new Intent(context, SetRemarkNameActivity.class);
		intent.putExtra("KEY_USER_ID", userId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_remark_name);
		ButterKnife.bind(this);
		mTitleBar.setActivityBackAction(this);
		mTitleBar.setRightActionClickListener(SaveRemarkClickListener.create(this));
		mRemarkView.addTextChangedListener(new RemarkTextWatcher(this));
	}

	private void onRightActionClick(View view) {
		saveRemarkName();
	}

	private void saveRemarkName() {
		Map<String, Object> params = new HashMap<String, Object>();
		final String remark = mRemarkView.getText().toString();
		params.put("remark_name", remark);
		// Defaults to 0 when the extra is absent, so a screen opened without start updates user id
		// 0.
		final int userId = getIntent().getIntExtra("KEY_USER_ID", 0);
		// The remark string and user id are captured in SetRemarkResultAction here, so edits typed
		// after saving do not change what onRemarkSaved stores.
		f.c_2.from(FriendRepository.updateFriendInfo(userId, params)).a(bindUntilDestroy())
				.b(SchedulerUtils.getAppScheduler())
				.a(SchedulerUtils.getMainScheduler())
				.a(SetRemarkResultAction.create(this, userId, remark), SetRemarkErrorAction.create(this));
	}

	final void onRemarkSaved(int userId, String remark, Boolean success) {
		// Unboxing makes a null Boolean throw NullPointerException; false leaves the screen open
		// with no message.
		if(success) {
			UserInfo.setRemark(userId, remark);
			// The empty argument array is the shape FriendRefreshSubscriber.accepts takes.
			getAppComponent().getDatabase().post("friends", new Object[0]);
			finish();
		}
	}
	
	/**
	 * The Throwable is not inspected; any failure shows the same alert dialog.
	 */
	private void onSaveError(Throwable error) {
		showAlertDialog();
	}

	// Entry points for the listener classes of this package, which cannot reach the private handlers.
	static void dispatchRightActionClick(SetRemarkNameActivity activity, View view) {
		activity.onRightActionClick(view);
	}

	static void dispatchSaveError(SetRemarkNameActivity activity, Throwable error) {
		activity.onSaveError(error);
	}

}
