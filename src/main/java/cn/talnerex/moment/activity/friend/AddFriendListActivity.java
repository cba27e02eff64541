/*
 * Lists contacts that the user can add, with a search entry and a continue button that closes the
 * screen. onCreate sets up the adapter, registers with the event bus and shows a progress dialog.
 * The dialog stays until a contact-sync event arrives, and loadOnContactSyncUpdate then dismisses
 * it and loads the list. loadMemberInContact runs FriendListOnSubscribe off the main thread and
 * hands the results to AddFriendListConsumer on the main scheduler.
 */
package cn.talnerex.moment.activity.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.common.event.ContactSyncEvent;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.IconButton;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.List;

public class AddFriendListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    ActionableTitleBar mTitleBar;
    @BindView(R.id.search_view)
    IconButton mSearchView;
    @BindView(R.id.friend_list)
    StickyListHeadersListView mListView;
    @BindView(R.id.continue_btn)
    Button mContinueBtn;

    private cn.event.bus.EventBus eventBus;
    FriendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_list);
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);
        // The adapter must exist before setAdapter is called, or the list would receive null.
        initAdapter();
        mListView.setAdapter(adapter);
        eventBus = MomentApplication.getComponent().getEventBus();
        // This registration is paired with unregister in onDestroy, so bus events stop reaching
        // the activity once it is destroyed.
        eventBus.register(this);
        showProgressDialog();
        mListView.setOnItemClickListener(AddFriendListItemClickListener.create(this));
    }

    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Contact item = adapter.getItem(position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }



    void loadOnContactSyncUpdate(ContactSyncEvent event) {
        dismissProgressDialog();
        loadMemberInContact();
    }

    /**
     * Holds the last load so that the next call can stop it before starting over.
     */
    private f.m loadSubscription;


    void loadMemberInContact() {
        // cancel a load that is still running before starting a new one
        if (loadSubscription != null)
            loadSubscription.b();
        loadSubscription = f.c_2.a(new FriendListOnSubscribe(this))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(AddFriendListConsumer.create(this), AddFriendErrorConsumer.getInstance());
    }


    /**
     * A null list is ignored, which leaves the current items on screen.
     */
    private void onFriendsLoaded(List<Contact> contacts) {
        if (contacts != null)
            updateAdapter(contacts);
    }

    static void handleError(Throwable e) {

    }


    void updateAdapter(List<Contact> contacts) {
        adapter.setItems(contacts);
    }

    private void initAdapter() {
        adapter = new FriendListAdapter(this, this, R.layout.list_contact_item);
    }


    @OnClick(R.id.search_view)
    public void onClick() {
        SearchFriendActivity.start(this);
    }

    @OnClick(R.id.continue_btn)
    public void onContinueClick() {
        finish();
    }
}
