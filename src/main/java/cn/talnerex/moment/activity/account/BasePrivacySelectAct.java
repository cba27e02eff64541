/*
 * Base screen for picking one privacy option from a list; subclasses supply the title, the
 * description and the items. onCreate fills the list through a PrivacyOptionAdapter, records the
 * user's topic privacy, and registers with the user repository so that "profile_update" calls
 * update, which reloads the items. When an unselected row is tapped, onItemSelected marks it as
 * the only selected row and calls updateUserInfo. The chain then runs resolvePrivacyResult,
 * savePrivacy and persistPrivacy, or onUpdateFailed, which reloads the items and shows an error
 * toast.
 */
package cn.talnerex.moment.activity.account;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.PrivacyInfo;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.adapter.SimpleListAdapter;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;
import cn.talnerex.moment.widget.ActionableTitleBar;

import rx.Observable;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePrivacySelectAct extends BaseActivity {

    @BindView(R.id.action_bar) ActionableTitleBar mTitleBar;
    @BindView(R.id.description_view) TextView mDescriptionView;
    @BindView(R.id.privacy_option_list) ListView mListView;

    protected SimpleListAdapter<PrivacyInfo> adapter;
    /**
     * Holds the user's topic privacy at creation and, after any successful save, the last saved
     * value of either kind.
     */
    protected int currentPrivacy;

    public abstract int getTitleRes();
    public abstract int getDescriptionRes();
    /**
     * Called by initAdapter and again by each update, which replaces the adapter's items with
     * whatever it returns.
     */
    public abstract List<PrivacyInfo> getItems();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        ButterKnife.bind(this);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setActivityBackAction(this);
        mDescriptionView.setText(getDescriptionRes());

        // Read once from the session user; within this class only savePrivacy changes it
        // afterwards.
        currentPrivacy = SessionManager.getDefaultInstance().getUser().getTopicPrivacy();
        initAdapter();

        // Paired with unregister in onDestroy, so profile updates stop reaching this screen once
        // it is destroyed.
        getAppComponent().getUserRepository().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAppComponent().getUserRepository().unregister(this);
    }

    // Subscribed to "profile_update" through the generated register class.
    void update() {
        // Replaces the whole item list, so the selection flags come only from getItems.
        adapter.setItems(getItems());
    }

    private void initAdapter() {
        adapter = new PrivacyOptionAdapter(this, this, R.layout.list_item_privacy_option, getItems());
        mListView.setAdapter(adapter);
    }

    public void onItemSelected(SparseArrayViewHolder holder, int position, PrivacyInfo info) {
        // Tapping the row that is already selected does nothing: the list does not change and no
        // request is sent.
        if(!info.isSelected()) {
            // Every other selection is cleared first, so only the tapped row remains selected when
            // the list redraws.
            for(PrivacyInfo item : adapter.getItems()) {
                if(item.isSelected()) {
                    item.setSelected(false);
                }
            }
            info.setSelected(true);
            adapter.notifyDataSetChanged();

            Map<String, Object> data = new HashMap<>();
            int privacyType = info.getPrivacyType();
            int privacy;
            // The value is 0 for the first row and 1 for any other. For example, position 2 on a
            // topic list (type 1) puts topic_privacy=1, and position 0 on a message list (type 0)
            // puts msg_privacy=0. A custom topic item, or any other type, returns after the local
            // selection change without sending anything.
            switch (privacyType) {
                case 1:
                    if(info.isCustom()) {
                        return;
                    } else {
                        privacy = position == 0 ? 0 : 1;
                        data.put("topic_privacy", privacy);
                        break;
                    }
                case 0:
                    privacy = position == 0 ? 0 : 1;
                    data.put("msg_privacy", privacy);
                    break;
                default:
                    return;
            }

            if (subscription != null) {
                subscription.b();
            }
            // privacy and privacyType are captured by the lambdas. resolvePrivacyResult,
            // savePrivacy, persistPrivacy and onUpdateFailed are attached to the updateUserInfo
            // chain in that order.
            subscription = AppComponent.getInstance().getCacheRepository().updateUserInfo(data)
                    .c(response -> resolvePrivacyResult(privacyType, response))
                    .d(success -> savePrivacy(privacy, privacyType, success))
                    .b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler()).a(bindUntilDestroy())
                    .a(success -> persistPrivacy(privacyType, privacy, success), this::onUpdateFailed);
        }
    }

    /**
     * Set by each onItemSelected that reaches the request; null until the first one.
     */
    private f.m subscription;

    /**
     * Turns the server response into the save outcome. A successful topic change (type 1) returns
     * clearUserFlagBit over the cached friend states when there are any. In every other case it
     * wraps response.isSuccess(): success with type 0 gives just(true), and a failure of either
     * type gives just(false).
     */
    static Observable<Boolean> resolvePrivacyResult(int privacyType, Response response) {
        if(response.isSuccess() && privacyType == 1) {
            List<StateSettingInfo> cachedUserFlags = SessionManager.getCore().getDaoSession().getFriendsDao().queryFriendStates();
            if(cachedUserFlags != null && !cachedUserFlags.isEmpty()) {
                return UserRepository.clearUserFlagBit(cachedUserFlags);
            }
        }
        return Observable.just(Boolean.valueOf(response.isSuccess()));
    }

    /**
     * On success, stores privacy in currentPrivacy and in the session user's matching field (type
     * 0 is message privacy, any other type is topic privacy), then hands the user to the profile
     * DAO. The flag is returned unchanged for the next step.
     */
    final Boolean savePrivacy(int privacy, int privacyType, Boolean success) {
        if(success) {
            currentPrivacy = privacy;
            final ProfileDao profileDao = SessionManager.getCore().getDaoSession().getProfileDao();
            Profile user = SessionManager.getDefaultInstance().getUser();
            if(privacyType == 0) {
                user.setMsgPrivacy(privacy);
            } else {
                user.setTopicPrivacy(privacy);
            }
            profileDao.c(user);
        }
        return success;
    }

    /**
     * On success, sets the same field on the session user and passes the user to setUser; on
     * failure it does nothing.
     */
    static void persistPrivacy(int privacyType, int privacy, Boolean success) {
        if(success) {
            Profile user = SessionManager.getDefaultInstance().getUser();
            if(privacyType == 0) {
                user.setMsgPrivacy(privacy);
            } else {
                user.setTopicPrivacy(privacy);
            }
            SessionManager.getDefaultInstance().setUser(user);
        }
    }

    /**
     * update refills the list from getItems, replacing the rows whose selection onItemSelected
     * changed before the request.
     */
    private void onUpdateFailed(Throwable throwable) {
        handleError(throwable);
        update();
        ToastUtil.showToast(R.string.request_error);
    }

    static void handleError(Throwable throwable) {

    }
}
