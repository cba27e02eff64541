/*
 * Lets the user pick which friends a custom topic-privacy setting applies to and saves that
 * choice. Friends load from the local database off the main thread into a sticky-header list, with
 * a letter index built for quick navigation; selections are mirrored in savedPrivacyItems, which
 * backs the horizontal avatar row. saveChanges sends each friend's setting state with bit 4
 * marking selection, then updates topic_privacy on the server, writes it to the local profile and
 * session, and posts "profile_update". The privacy type passed to start is stored only when no
 * friend is selected; otherwise the value is 2.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.AddFriendActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.model.UpdateUserInfoResult;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.view.adapter.CustomPrivacyAdapter;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomPrivacyActivity extends BaseActivity {

    @BindView(R.id.title_bar) ActionableTitleBar mTitleBar;
    @BindView(R.id.privacy_list_view) StickyListHeadersListView mListView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.submit_view) TextView mSubmitView;
    @BindView(R.id.navigation_bar) QuickNavigationBar mNavigationBar;
    private int privacyType;
    CustomPrivacyAdapter adapter;
    CustomPrivacyAvatarAdapter recyclerAdapter;
    /**
     * Maps each section's first character to the list position where its run starts; rebuilt by
     * showPrivacyList.
     */
    Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * Copy of the adapter's selection as of the last reloadItems; saving checks whether it is
     * empty to choose between privacyType and 2.
     */
    List<SelectableFriendInfo> savedPrivacyItems = new ArrayList<>();
    private f.m subscription;
    public static void start(Context context, int privacyType){
        Intent intent = new Intent(context, CustomPrivacyActivity.class);
        intent.putExtra("KEY_DATA", privacyType);
        context.startActivity(intent);
    }
    @OnClick(R.id.search_view) void onSearchClick(){
        AddFriendActivity.start (this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_privacy);
        ButterKnife.bind(this);
        privacyType = getIntent().getIntExtra("KEY_DATA", -1);

        mTitleBar.setActivityBackAction(this);
        adapter = new CustomPrivacyAdapter(this);
        adapter.setListener(PrivacyRefreshListener.create(this));

        mListView.setAdapter(adapter);
        mNavigationBar.setOnChannelChangeListener(new LetterIndexListener(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerAdapter = new CustomPrivacyAvatarAdapter(this);
        mRecyclerView.setAdapter(recyclerAdapter);
        // The observer hears every notifyDataSetChanged that reloadItems issues for the avatar
        // row.
        recyclerAdapter.registerAdapterDataObserver(new SubmitCountObserver(this));

        mSubmitView.setOnClickListener(new ActivityClickListener(this));
        loadPrivacyList();
    }

    /**
     * 同步选中的好友并刷新列表
     */
    final void reloadItems(){
        // Clearing before copying keeps this list in step with the adapter; a null selection
        // leaves it empty.
        List<SelectableFriendInfo> infos = adapter.getSelectedItems();
        savedPrivacyItems.clear();
        if(infos != null) {
            savedPrivacyItems.addAll(infos);
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    final void saveChanges(){
        // A previous save's subscription, if one exists, has b() called before the new save
        // starts.
        if(subscription!=null){
            subscription.b();
        }
        showProgressDialog();
        // With nothing saved, bit 4 is cleared for every friend; otherwise it is set for selected
        // friends and cleared for the rest, other bits kept. For example, state 1 becomes 5 when
        // selected, and state 5 becomes 1 when not.
        List<StateSettingInfo> items = new ArrayList<>();
        // 位 4 标记好友是否被选中
        if(savedPrivacyItems.isEmpty()){
            for (SelectableFriendInfo item : adapter.getItems()){
                StateSettingInfo info = new StateSettingInfo();
                info.setUserId(item.getUserId());
                info.setSettingState(item.getSettingState() & ~4);
                items.add(info);
            }
        }else {
            for (SelectableFriendInfo item : adapter.getItems()) {
                StateSettingInfo info = new StateSettingInfo();
                info.setUserId(item.getUserId());
                if (adapter.isSelected(item)) {
                    info.setSettingState(item.getSettingState() | 4);
                } else {
                    info.setSettingState(item.getSettingState() & ~4);
                }
                items.add(info);
            }
        }
        subscription = UserRepository.updateUserRemarks(items)
                .c(PrivacyToggleFunction.create(this))
                .d(PrivacyStatusFunction.create(this))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .a(PrivacyToggleConsumer.create(this), PrivacyUpdateErrorConsumer.create(this));
    }

    /**
     * 构建隐私请求
     */
    f.c_2<Response<UpdateUserInfoResult>> buildPrivacyRequest(Boolean needApplyUpdate){
        f.c_2<Response<UpdateUserInfoResult>> response = null;
        // When needApplyUpdate is false no request is built and null is returned.
        if(needApplyUpdate) {
            Map<String, Object> query = new HashMap<>();
            // Uses privacyType when no friend is selected, else 2; onSaveResponse and
            // onSaveSuccess repeat this rule and must stay in step with it.
            query.put("topic_privacy",savedPrivacyItems.isEmpty() ? privacyType : 2);
            response = AppComponent.getInstance().getCacheRepository().updateUserInfo(query);
        }
        return response;
    }

    /**
     * 处理保存结果, 成功时写入本地资料
     */
    Boolean onSaveResponse(Response<UpdateUserInfoResult> result){
        // A null response counts as failure and skips the local write.
        if (result == null) {
            return false;
        } else {
            if(result.isSuccess()){
                Profile profile = SessionManager.getDefaultInstance().getUser();
                profile.setTopicPrivacy(savedPrivacyItems.isEmpty() ? privacyType : 2);
                // On success the new topic privacy is written to the local profile table before
                // the result is passed on.
                SessionManager.getCore().getDatabase().getProfileDao().update(profile);
            }
            return result.isSuccess();
        }
    }

    /**
     * 保存结果处理
     */
    void onSaveSuccess(Boolean b){
        dismissProgressDialog();
        if (b) {
            Profile user = SessionManager.getDefaultInstance().getUser();
            user.setTopicPrivacy(savedPrivacyItems.isEmpty() ? privacyType : 2);
            // The session copy is updated too and "profile_update" posted on the event bus; a
            // false result changes nothing.
            SessionManager.getDefaultInstance().setUser(user);
            MomentApplication.getComponent().getEventBus().post("profile_update", new Object[0]);
        }
    }

    /**
     * 保存失败
     */
    final void onSaveError(Throwable throwable){
        dismissProgressDialog();
        showAlertDialog();
    }

    private void loadPrivacyList(){
        f.c_2.b(SessionManager.getCore().getDatabase())
                .d(PrivacyRuleFunction.getInstance())
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(PrivacyListConsumer.create(this), PrivacyLoadErrorConsumer.getInstance());
    }

    /**
     * 获取好友列表
     */
    static List extractPrivacyList(DatabaseComponent component){
        return component.getFriendDao().queryFriendsWithRelate();
    }

    /**
     * 建立字母索引并显示联系人
     */
    void showPrivacyList(List<SelectableFriendInfo> friendInfos) {
        if(friendInfos!=null){
            Map<String, Integer> map = new HashMap<>();
            // lastKey starts as '\n', so the first item opens a section unless its key begins with
            // a newline.
            char lastKey = '\n';
            int size = friendInfos.size();
            for (int i = 0; i < size; i++) {
                SelectableFriendInfo friendInfo = friendInfos.get(i);
                String sortKey = friendInfo.getSearchKey();
                char value;
                if(StringUtils.isEmpty(sortKey)){
                    value = '\u007f';
                }else {
                    value = sortKey.charAt(0);
                }
                // Only the first index of each run is stored: keys "an", "ao", "bo" give {"a":0,
                // "b":2}; if a character appears again in a later run, that later index replaces
                // the earlier one.
                if(value != lastKey) {
                    map.put(String.valueOf(value), i);
                    lastKey = value;
                }
            }
            // The old index is replaced only for a non-null list; a null list still reaches the
            // adapter.
            letterIndex.clear();
            letterIndex.putAll(map);
        }
        adapter.setItems(friendInfos);
    }
    static void onLoadError(Throwable throwable){

    }
}
