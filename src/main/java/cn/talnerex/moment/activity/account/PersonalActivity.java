/*
 * Shows the personal center. onCreate binds the views, prepares a rename dialog that reports back
 * to this activity, and requests the friend list from the settings repository. The buttons open
 * the add-friend, friend and settings screens. A name confirmed in the dialog replaces the text of
 * the name view.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.AddFriendActivity;
import cn.talnerex.moment.activity.friend.FriendActivity;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.UserNameListener;
import cn.talnerex.moment.view.UserNameModifyDialog;

import java.util.List;

public class PersonalActivity extends BaseActivity implements UserNameListener {

    public final String TAG = PersonalActivity.class.getSimpleName();

    @BindView(R.id.iv_msg)
    ImageView mMsgBtn;

    @BindView(R.id.iv_pull_down)
    ImageView mPullDownBtn;

    @BindView(R.id.iv_setting)
    ImageView mSettingBtn;

    @BindView(R.id.iv_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.tv_personal_name)
    TextView mNameView;

    @BindView(R.id.btn_new_friend)
    Button mNewFriendBtn;

    @BindView(R.id.btn_my_friend)
    Button mMyFriendBtn;

    @BindView(R.id.recyc_friend_list)
    RecyclerView mFriendListRecyclerView;

    /**
     * Built once in onCreate and reused for every tap on the name.
     */
    private UserNameModifyDialog nameModifyDialog;

    @OnClick(R.id.tv_personal_name)
    public void onUserNameClick() {
        nameModifyDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_personal_center);
        ButterKnife.bind(this);
        // The dialog reports confirm and cancel back to this activity through UserNameListener.
        nameModifyDialog = new UserNameModifyDialog(this);
        nameModifyDialog.setListener(this);
        loadUserInfo();
    }



    private void showFriends(List<FriendInfo> friends) {

    }

    /**
     * Requests the friend list from the settings repository. A response is delivered to
     * handleUserInfo and a Throwable to handleUserInfoError.
     */
    private void loadUserInfo() {
        AppComponent.getInstance().getSettingsRepository().getFriendList()
                .a(bindUntilDestroy())
                .a(f.a.b.a_2.a())
                .b(SchedulerUtils.getAppScheduler())
                .a(this::handleUserInfo, PersonalActivity::handleUserInfoError);
    }

    void handleUserInfo(Response response) {
        // Only a successful response is used: its data is cast to List<FriendInfo> and passed to
        // showFriends. A failed response is dropped.
        if (response.isSuccess()) {
            showFriends((List<FriendInfo>) response.getData());
        }
    }

    static void handleUserInfoError(Throwable t) {

    }


    @OnClick(R.id.iv_msg)
    public void onMsgBtnClick() {
    }

    @OnClick(R.id.btn_new_friend)
    public void onNewFriendBtnClick() {
        AddFriendActivity.start(this);
    }

    @OnClick(R.id.btn_my_friend)
    public void onMyFriendClick() {
        FriendActivity.start(this);
    }

    @OnClick(R.id.iv_setting)
    public void onSettingClick() {
        // Opens SettingActivity on top of this screen, which stays in the back stack.
        SettingActivity.start(this);
    }

    @Override
    public void onConfirm(String name) {
        // Updates only the displayed name; nothing here stores it.
        mNameView.setText(name);
    }

    @Override
    public void onCancel(String name) {

    }
}
