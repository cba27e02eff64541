/*
 * Nickname edit screen, started for a result with the current name. The name is prefilled into a
 * clearable input. The right title button calls saveName, which sends the new name to the cache
 * repository's updateUserInfo on the app scheduler and delivers the result on the main thread. A
 * successful save updates the session user, posts "profile_update", returns the name as
 * KEY_NEW_VALUE with RESULT_OK and finishes. An error shows an alert.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class SettingNickNameActivity extends BaseActivity {

    /**
     * Null when the intent has no "KEY_OLD_VALUE" extra, and the input is then set from null.
     */
    protected String oldValue; // 原来的值

    @BindView(R.id.header_view)
    ActionableTitleBar mTitleBar;

    @BindView(R.id.cet_name_view)
    ClearEditText mClearEditText;

    @BindView(R.id.text_right_btn)
    View mRightButton;

    /**
     * Defaults to 0 because start() never puts "KEY_EDIT_TITLE".
     */
    protected int editTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting_nick_name);

        Intent intent = getIntent();
        // Binding comes before initViews and setListeners, which both dereference the bound views.
        ButterKnife.bind(this);
        if (null != intent) {
            editTitle = intent.getIntExtra("KEY_EDIT_TITLE", 0);
            oldValue = intent.getStringExtra("KEY_OLD_VALUE");
        }
        initViews();
        setListeners();
        // This second setText runs after setListeners, so unlike the one in initViews it happens
        // with the text watcher installed.
        mClearEditText.setText(oldValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The caller receives the new name under "KEY_NEW_VALUE" in onActivityResult when the result
     * is RESULT_OK.
     */
    public static void start(Activity activity, String nick, int requestCode){
        Intent intent = new Intent(activity, SettingNickNameActivity.class);
        intent.putExtra("KEY_OLD_VALUE", nick);
        activity.startActivityForResult(intent, requestCode);
    }


    private void initViews() {
        mClearEditText.setText(oldValue);
        mTitleBar.setActivityBackAction(this);
    }

    protected void setListeners() {
        mClearEditText.setTextWatcher(new SettingNickNameTextWatcher(this));

        mRightButton.setOnClickListener(SettingNickNameClick.create(this));
    }

    void saveName(View v) {
        // The request body has a single "name" entry, holding the input text as it is, which may
        // be empty.
        final Map<String,Object> map = new HashMap<>();
        final String name = mClearEditText.getText();
        map.put("name",name);

        // bindUntilDestroy ties the request to this activity's lifecycle. Work runs on the app
        // scheduler, and results come back on the main scheduler so the callbacks can call
        // setResult and finish.
        AppComponent.getInstance().getCacheRepository()
                .updateUserInfo(map)
                .compose(this.<Response<UpdateUserInfoResult>>bindUntilDestroy())
                .map(SettingNickNameMapFunction.create(name))
                .subscribeOn(SchedulerUtils.getAppScheduler())
                .observeOn(SchedulerUtils.getMainScheduler())
                .subscribe(
                        SettingNickNameResultAction.create(this,name),
                        SettingNickNameErrorAction.create(this)
                );
    }

    /**
     * A static helper that, on a successful response, writes the new name and the returned token
     * into the session profile and persists it with insertOrReplace. A failed response is returned
     * unchanged and nothing is stored. On success the data is cast to UpdateUserInfoResult.
     */
    static Response updateProfileName(String name,Response rsp){
        if (rsp.isSuccess()) {
            ProfileDao profileDao = SessionManager.getCore().getComponent().getProfileDao();
            Profile profile = SessionManager.getDefaultInstance().getUser();
            profile.setName(name);
            UpdateUserInfoResult data = (UpdateUserInfoResult) rsp.getData();
            profile.setToken(data.getToken());

            profileDao.insertOrReplace(profile);
        }
        return rsp;
    }

    /**
     * Only a successful response updates anything. On a failed response the screen stays open and
     * shows no message.
     */
    final void onNameSaved(String newName,Response rsp) {
        if (rsp.isSuccess()) {
            Profile user = SessionManager.getDefaultInstance().getUser();
            user.setName(newName);
            SessionManager.getDefaultInstance().setUser(user);

            MomentApplication.getComponent().getUserRepository()
                    .post("profile_update", new Object[0]);

            Intent intent = new Intent();
            intent.putExtra("KEY_NEW_VALUE", newName);
            // The name is also recorded in UserInfo under the user's id, alongside the session
            // user updated above.
            UserInfo.setName(user.getUserId(), newName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The throwable is not inspected: every error shows the same alert dialog.
     */
    void onSaveError(Throwable e) {
        showAlertDialog();
    }
}
