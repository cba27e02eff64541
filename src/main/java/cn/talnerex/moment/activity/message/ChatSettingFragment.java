/*
 * Shows one user's profile and chat settings and lets the current user change them. The host calls
 * loadUser, which renders the stored user through update, refreshes it from the server and renders
 * again; update keeps the user in friend and wires the switches and the friend and remark items.
 * Switch changes go through applyToggle, which sends the new flag value while the switch listener
 * stays detached until the reply. The fragment registers with the event bus in onCreateView and
 * unregisters in onDestroy; bus events re-enter through update, onFriendRemarkNameChanged and
 * onIntimateChange on the main thread.
 */
package cn.talnerex.moment.activity.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.event.bus.EventBus;
import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.friend.SetRemarkNameActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.enums.Gender;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.view.fragment.BaseLifecycleFragment;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SimpleTextItem;
import cn.talnerex.moment.widget.Switch;
import cn.talnerex.moment.model.UserInfo;

import java.util.Map;

public class ChatSettingFragment extends BaseLifecycleFragment {

    @BindView(R.id.title_bar)
    ActionableTitleBar mTitleBar;
    @BindView(R.id.avatar)
    ImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.gender)
    TextView mGenderView;
    @BindView(R.id.star)
    TextView mStarView;
    @BindView(R.id.level)
    TextView mLevelView;
    @BindView(R.id.info_container)
    LinearLayout mInfoContainer;
    @BindView(R.id.intimacy)
    TextView mIntimacyView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.date_time)
    TextView mDateView;
    @BindView(R.id.online)
    TextView mOnlineView;
    @BindView(R.id.cb_stick)
    Switch mStickView;
    @BindView(R.id.cb_no_interruption)
    Switch mNoInterruptView;
    @BindView(R.id.remark_name)
    SimpleTextItem mRemarkView;
    @BindView(R.id.report)
    SimpleTextItem mReportView;
    @BindView(R.id.action_add_friend)
    SimpleTextItem mAddFriendView;
    @BindView(R.id.action_add_black)
    SimpleTextItem mAddBlackView;
    @BindView(R.id.tv_age)
    TextView mAgeView;
    @BindView(R.id.dating_container)
    View mDatingContainerView;

    /**
     * Set from arguments in onCreate and overwritten by loadUser; every handler compares incoming
     * users against it or sends it to the server.
     */
    private int userId;
    private EventBus eventBus;
    /**
     * Last user accepted by update; applyToggle reads and writes its flags, which works because
     * the switch listeners are first attached in update, after friend is set.
     */
    private UserInfo friend;
    /**
     * Held as fields so the same instances can be detached and reattached around programmatic
     * setChecked calls without sending a flag change.
     */
    private CompoundButton.OnCheckedChangeListener stickListener = this::onStickToggled;
    private CompoundButton.OnCheckedChangeListener noInterruptListener = this::onNoInterruptToggled;

    /**
     * Action 1 is the stick switch and action 2 the no-interruption switch; applyToggleResult uses
     * this code to post ChatEventType.TOP and to pick which listener to reattach.
     */
    private void onStickToggled(CompoundButton button, boolean isChecked) {
        applyToggle(button, 1, isChecked);
    }

    private void onNoInterruptToggled(CompoundButton button, boolean isChecked) {
        applyToggle(button, 2, isChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_setting, container, false);
        ButterKnife.bind(this, view);
        mTitleBar.setActivityBackAction(getActivity());
        // The bus comes from the app component's user repository; registering here pairs with the
        // unregister in onDestroy.
        eventBus = MomentApplication.getComponent().getUserRepository();
        eventBus.register(this);
        mAddBlackView.setOnClickListener(this::onBlackClick);
        return view;
    }

    /**
     * The add-black item leads here, and loadFriendInfo sends UserRepository.blockUser for userId.
     */
    private void onBlackClick(View v) {
        loadFriendInfo();
    }

    /**
     * Asks for confirmation first; only the positive button is given a handler, onClearConfirmed.
     */
    @OnClick(R.id.pure_chat_log)
    void doClear() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(R.string.clear_chat_msg_confirm);
        builder.setPositiveButton(R.string.confirm, this::onClearConfirmed);
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Acknowledges the messages of userId in the core session; the dialog arguments are unused.
     */
    private void onClearConfirmed(DialogInterface dialog, int which) {
        SessionManager.getCore().session().ackMessage(userId);
    }

    private void loadFriendInfo() {
        UserRepository.blockUser(userId)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(ChatSettingFragment::showFriendToast,
                        this::onLoadError);
    }

    private static void showFriendToast(Boolean ret) {
        if (ret) {
            ToastUtil.showToast(R.string.action_done);
        } else {
            ToastUtil.showToast(R.string.network_error);
        }
    }

    /**
     * A failed blockUser call shows the confirm dialog instead of a toast.
     */
    final void onLoadError(Throwable throwable) {
        showConfirmDialog();
    }

    private void applyToggle(CompoundButton button, int action, boolean isChecked) {
        // Compute the new flags, then keep the old state until the server confirms the change.
        int flag = friend.getSettingState();
        // With the listener removed, the switch can change again before the reply without starting
        // a second request; the listener returns only in applyToggleResult or onToggleError.
        button.setOnCheckedChangeListener(null);
        if (action == 1) {
            friend.setSettingFlagOne(isChecked);
        } else {
            friend.setSettingFlagTwo(isChecked);
        }
        // Flags with only this switch's flag changed; this exact value is both sent and, on
        // success, stored.
        int newFlag = friend.getSettingState();
        // The local user keeps its old flags until the server confirms newFlag.
        friend.setSettingState(flag);
        // The lambdas capture action, isChecked and newFlag so the reply handlers know which
        // switch and which value the request concerned.
        UserRepository.setUserFlagOnServer(userId, newFlag)
                .b(SchedulerUtils.getAppScheduler())
                .a(bindUntilDestroy())
                .a(SchedulerUtils.getMainScheduler())
                .a(result -> applyToggleResult(action, button, isChecked, newFlag, result),
                        throwable -> onToggleError(button, isChecked, action, throwable));
    }

    /**
     * On a true result the switch keeps the user's choice, the local user takes the sent flags,
     * and action 1 also posts ChatEventType.TOP; on false the switch reverts.
     */
    private void applyToggleResult(int action, CompoundButton button, boolean isChecked, int newFlag, Boolean result) {
        if (result) {
            friend.setSettingState(newFlag);
            if (action == 1) {
                MomentApplication.getComponent().getUserRepository().post(ChatEventType.TOP);
            }
            button.setChecked(isChecked);
        } else {
            button.setChecked(!isChecked);
        }
        // Reattached only after setChecked, so restoring the switch never calls applyToggle again.
        button.setOnCheckedChangeListener(action == 1 ? stickListener : noInterruptListener);
    }

    /**
     * A failed request reverts the switch like a false result, leaves friend's flags at their old
     * value, and also shows the confirm dialog.
     */
    private void onToggleError(CompoundButton button, boolean isChecked, int action, Throwable throwable) {
        button.setChecked(!isChecked);
        button.setOnCheckedChangeListener(action == 1 ? stickListener : noInterruptListener);
        showConfirmDialog();
    }

    /**
     * Null events and events for other users are ignored. Only the intimacy text changes; the
     * progress bar stays as update set it.
     */
    void onIntimateChange(cn.talnerex.moment.model.Intimate intimate) {
        if (intimate != null && intimate.userId == userId) {
            mIntimacyView.setText(getString(R.string.intimacy_format_string, intimate.grade));
        }
    }

    @OnClick(R.id.report)
    void onReportClick() {
        UserRepository.showUserMenu(userId + "", this);
    }

	/**
	 * Reached from the add-friend item when the user is not a friend; when the remark dialog
	 * reports a choice, updateFriendState marks the user a friend and re-renders, whatever the
	 * index.
	 */
	private void confirmRemoveFriend(UserInfo friend) {
            FriendRepository.showRemarkDialogForFragment(
                    friend.getUserId(), this, index -> updateFriendState(friend, index));
	}

    private void updateFriendState(UserInfo friend, int index) {
        friend.setFriend(true);
        update(friend);
    }

    /**
     * Reached from the add-friend item when the user is a friend; it checks friendship for the
     * user's id, and errors are dropped by ignoreLoadError.
     */
    private void blockFriend(final UserInfo friend) {
        f.c_2.from(FriendRepository.checkIsFriend(friend.getUserId()))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(result -> onBlockResult(friend, result),
                        ChatSettingFragment::ignoreLoadError);
    }

    /**
     * Only a true result changes anything: the user is marked not a friend, update switches the
     * screen to the non-friend layout, and update_friend_list is posted on the user repository
     * bus.
     */
    private void onBlockResult(final UserInfo friend, Boolean result) {
        if (result) {
            friend.setFriend(false);
            update(friend);
            MomentApplication.getComponent().getUserRepository().post("update_friend_list");
        }
    }

    static void ignoreLoadError(Throwable throwable) { }

    /**
     * A remark-name change only redraws the name line, reading it for userId through the core
     * UserInfo.showUser.
     */
    void onFriendRemarkNameChanged() {
        cn.talnerex.moment.core.UserInfo.showUser(userId, mNameView);
    }

    /**
     * Drops null users and users with another id, so bus events for other chats leave this screen
     * alone.
     */
    void update(UserInfo user) {
        if (user != null && user.getUserId() == userId) {
            friend = user;
            cn.talnerex.moment.core.UserInfo.showUser(userId, mNameView);
            Gender gender = user.getGender();
            mGenderView.setText(gender == null ? getString(R.string.not_setting) : gender.getLabel(getActivity()));
            mIntimacyView.setText(getString(R.string.intimacy_format_string, user.getIntimateGrade()));
            mLevelView.setText(getString(R.string.level_format_string, user.getLevel()));
            // With max fixed at 100 the bar shows the intimacy grade out of 100: grade 45 fills 45
            // of 100, and ProgressBar clamps anything above 100 to full.
            mProgressBar.setMax(100);
            mProgressBar.setProgress(user.getIntimateGrade());
            // No gender counts as male, so a null gender gets the blue background, theme colour
            // and progress drawable.
            boolean male = gender == Gender.MAN || gender == null;
            int color = ResourceUtils.getColor(male ? R.color.colorThemeMan : R.color.colorThemeWomen);
            mInfoContainer.setBackgroundResource(male ? R.drawable.blue_room_settings_background_layer : R.drawable.red_friend_info_background_layer);
            mIntimacyView.setTextColor(color);
            mProgressBar.setProgressDrawable(ResourceUtils.getDrawable(male ? R.drawable.blue_progress_drawable : R.drawable.red_progress_drawable));
            // Each switch's listener is removed while its checked state is set from the user, so
            // rendering does not send a flag change to the server.
            mStickView.setOnCheckedChangeListener(null);
            mStickView.setChecked(user.isSettingFlagOne());
            mStickView.setOnCheckedChangeListener(stickListener);
            mNoInterruptView.setOnCheckedChangeListener(null);
            mNoInterruptView.setChecked(user.isSettingFlagTwo());
            mNoInterruptView.setOnCheckedChangeListener(noInterruptListener);
            mStarView.setText(user.getConstellation());
            mOnlineView.setText(user.getLastLoginTimeText());
            int age = user.getAge();
            // A negative age shows empty text; e.g. 23 shows "23", -1 shows nothing.
            mAgeView.setText(age >= 0 ? String.valueOf(age) : "");
            // The add-friend item serves both states: for a non-friend it shows
            // action_add_friend_2 and leads to confirmRemoveFriend, for a friend it shows
            // add_blacklist and leads to blockFriend. The remark item and date text appear only
            // for friends; the dating container is hidden either way.
            if (!user.isFriend()) {
                mRemarkView.setVisibility(View.GONE);
                mAddFriendView.setNameText(R.string.action_add_friend_2);
                mAddFriendView.setOnClickListener(v -> onDeleteClick(user, v));
                mDatingContainerView.setVisibility(View.GONE);
            } else {
                mDatingContainerView.setVisibility(View.GONE);
                mAddFriendView.setNameText(R.string.add_blacklist);
                mAddFriendView.setOnClickListener(v -> onBlockClick(user, v));
                mRemarkView.setVisibility(View.VISIBLE);
                mRemarkView.setOnClickListener(this::onRemarkClick);
                mDateView.setText(user.getDateTimeText());
            }
        }
    }

	private void onDeleteClick(UserInfo friend, View view) {
        confirmRemoveFriend(friend);
	}

	private void onBlockClick(UserInfo friend, View view) {
        blockFriend(friend);
	}

	private void onRemarkClick(View v) {
		SetRemarkNameActivity.start(getActivity(), userId);
	}

    private UserInfo findFriend(int fid) {
        return SessionManager.getCore().settings().getUserInfoDao().queryUserInfo(fid);
    }

    /**
     * Ids of 0 or below are ignored and leave userId as it was; the avatar loads at once, before
     * any user data.
     */
    public void loadUser(final int id) {
        if (id > 0) {
            userId = id;
            Avatar.load(this, userId, mAvatarView);
            // The chain's steps are the helpers below: findFriendById reads the stored user for
            // id, ignoring the incoming value, loadFriendRequest renders it and builds the server
            // request, and the final user goes to update; any failure is dropped by ignoreError.
            f.c_2.b(id)
                    .d(value -> findFriendById(id, value))
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .c(user -> loadFriendRequest(id, user))
                    .a(SchedulerUtils.getMainScheduler())
                    .b(SchedulerUtils.getAppScheduler())
                    .a(this.bindUntilDestroy())
                    .a(this::update,
                            ChatSettingFragment::ignoreError);
        }
    }

    private UserInfo findFriendById(int id, Integer value) {
        return findFriend(id);
    }

    private f.c_2<UserInfo> loadFriendRequest(int id, UserInfo user) {
        update(user);
        UserApi userApi = AppComponent.getInstance().getCacheRepository();
        // With no stored user the token sent is 0.
        final int friendId = user == null ? 0 : user.getToken();
        return userApi.getUserInfoMap(id, friendId)
                .d(resp -> handleFriendResult(user, friendId, id, resp))
                .b(SchedulerUtils.getAppScheduler());
    }

    /**
     * id here is the token sent with the request and uid the user id. On success the response map
     * is merged into the stored user and handed to the user-info DAO; on failure nothing is
     * written. Either way the result is read again from the DAO by uid.
     */
    private UserInfo handleFriendResult(UserInfo user, int id, int uid, Response resp) {
        if (resp.isSuccess()) {
            user = UserInfo.fromMap((Map) resp.getData(), user);
            SessionManager.getCore().settings().getUserInfoDao().c(user);
            // Calls Avatar.evict when the token changed, e.g. 7 sent and 9 received, or when
            // merging gave null.
            if (user == null || id != user.getToken()) {
                Avatar.evict(uid);
            }
        }
        return findFriend(uid);
    }

    private static void ignoreError(Throwable throwable) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments userId stays 0 until loadUser sets it; arguments lacking the key give
        // -1.
        if (bundle != null) {
            userId = bundle.getInt("KEY_USER_ID", -1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
