/*
 * Shows the user's contacts in a sticky-header list and keeps the list current. onCreate binds
 * views, sets up the adapter with this activity as item listener, loads once and then registers on
 * the event bus. User-info updates, contact sync and the tags in the bus registrar all call
 * loadContact again. Each load runs ContactListOnSubscribe off the main thread and passes the
 * result to ContactListConsumer, with errors going to ContactListErrorConsumer. Tapping a
 * contact's action opens a remark dialog, unless the contact is blacklisted.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.GlobalSearchActivity;
import cn.talnerex.moment.common.event.ContactSyncEvent;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.adapter.ConversationAdapter;
import cn.talnerex.moment.view.adapter.ConversationItemListener;
import cn.talnerex.moment.widget.ActionableTitleBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.List;

public class ContactListActivity extends BaseActivity implements ConversationItemListener {

    public final String tag = ContactListActivity.class.getSimpleName();

    @OnClick(R.id.search_view)
    void onSearchClick() {
        GlobalSearchActivity.start(this);
    }



    public static void start(Context context) {
        Intent intent = new Intent(context, ContactListActivity.class);
        context.startActivity(intent);
    }

    void openAddFriend(View view) {
        AddFriendActivity.start(this);
    }

    @BindView(R.id.contact_title_bar)
    ActionableTitleBar mTitleBar;

    @BindView(R.id.contact_list)
    StickyListHeadersListView mStickListView;

    @BindView(R.id.empty_view)
    View mEmptyView;

    ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);
        // The title bar's right action gets its own listener built from this activity.
        mTitleBar.setRightActionClickListener(ContactListClickListener.create(this));
        initAdapter();
        loadContact();
        // Registration comes after the first load and is undone in onDestroy.
        MomentApplication.getComponent().getEventBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MomentApplication.getComponent().getEventBus().unregister(this);
    }


    /**
     * The updated user is not inspected; any update reloads the full list.
     */
    void onUserInfoUpdate(UserInfo updated) {
        loadContact();
    }

    void loadOnContactSyncUpdate(ContactSyncEvent event) {
        loadContact();
    }


    /**
     * Keeps the running load so that loadContact can cancel it before a new one starts.
     */
    private f.m loadSubscription;

    void loadContact() {
        // cancel a load that is still running before starting a new one
        if (loadSubscription != null)
            loadSubscription.b();
        loadSubscription = f.c_2.a(new ContactListOnSubscribe(this))
                .a(this.<List>bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(ContactListConsumer.create(this), ContactListErrorConsumer.create(this));
    }


    void setContacts(List list) {
        adapter.setItems(list);
    }

    void handleError(Throwable error) {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        adapter = new ConversationAdapter(this);
        mStickListView.setAdapter(adapter);
        adapter.setItemListener(this);
        // The observer is notified each time the adapter's data changes.
        adapter.registerDataSetObserver(new ContactListEmptyObserver(this));
        adapter.setItemListener(this);
    }

    @Override
    public void onItemClick(View view, int position, Contact item) {
    }

    @Override
    public void onActionClick(Contact item) {
        // Blacklisted contacts only get a toast, while other contacts open the remark dialog keyed
        // by their user id.
        if (item.isBlackUser()) {
            ToastUtil.showToast(R.string.contact_profile_is_black);
        } else {
            openContactDetail(item);
        }
    }

    private void openContactDetail(Contact item) {
        FriendRepository.showRemarkDialog(item.getUserId(), this, null);
    }
}
