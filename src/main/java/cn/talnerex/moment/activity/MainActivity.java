/*
 * Main screen that holds three page fragments in a view pager and opens on the middle page, with a
 * side drawer whose item handler opens the test screen or the SQL editor and then closes the
 * drawer. On create it checks the session, binds the views and pushes the current line state into
 * onLineStateChanged, using offline when there is no session. It then registers for bus events and
 * requests the contacts permission. The permission result is saved through the contacts helper
 * and, when granted, starts contact observation.
 */
package cn.talnerex.moment.activity;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.ax;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserHandle;
import cn.talnerex.moment.enums.LineState;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SqlEditorLauncher;
import cn.talnerex.moment.view.BaseDialog;
import cn.talnerex.moment.view.fragment.BlogFragment;
import cn.talnerex.moment.view.fragment.ChatFragment;
import cn.talnerex.moment.view.fragment.PersonalSpaceFragment;

public class MainActivity extends BaseActivity implements ax {

    /**
     * NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task, removing
     * screens such as splash or login beneath it, and lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager) ViewPager mViewPager;

    /**
     * Fragments created along with the activity, in the order personal space, chat, blog.
     */
    final Fragment[] pages = {new PersonalSpaceFragment(), new ChatFragment(), new BlogFragment(),};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check user login state
        SessionManager manager = SessionManager.getDefaultInstance();
        // With no logged-in session a BaseDialog is shown before the layout is set, and the rest
        // of onCreate still runs.
        if (!manager.isLoggedIn()) {
            new BaseDialog(this).show();
        }

        // setContentView must come before ButterKnife.bind and setupViewPager, because binding
        // looks up view_pager in the inflated layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupViewPager();
        ((android.support.design.widget.NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // The line state is pushed once by hand before registering, so the starting state is
        // handled without waiting for a bus event.
        UserHandle handle = SessionManager.getDefaultInstance().getLoginSession();
        onLineStateChanged(null != handle ? handle.getLineState() : LineState.OFFLINE);
        registerEventBus();
        requestContactsPermission();
    }

    void onLineStateChanged(LineState state) {
    }

    /**
     * Requests READ_CONTACTS through RxPermissions; the result is handed to an
     * OnlineStateConsumer, which forwards it to setOnlineState.
     */
    private void requestContactsPermission() {
        RxPermissions
                .getInstance(getApplication())
                .b(new String[]{Manifest.permission.READ_CONTACTS})
                .b(OnlineStateConsumer.create(this));
    }

    /**
     * Stores the granted flag through the contacts helper; contact observation starts only when
     * the flag is true.
     */
    private void setOnlineState(Boolean result) {
        SessionManager.getCore()
                .getContactsHelper()
                .savePermissionState(result);
        if (result) {
            CoreService.observeContact(this);
        }
    }

    /**
     * Static nested class that holds the activity explicitly; its a method casts the received
     * object to Boolean and passes it to setOnlineState.
     */
    private static final class OnlineStateConsumer implements f.c.b_2 {

        private final MainActivity activity;

        private OnlineStateConsumer(MainActivity activity) {
            this.activity = activity;
        }

        public static f.c.b_2 create(MainActivity activity) {
            return new OnlineStateConsumer(activity);
        }

        @Override
        public void a(Object o) {
            activity.setOnlineState((Boolean) o);
        }
    }

    private void setupViewPager() {
        // The page margin is 8 dp converted to pixels. setCurrentItem(1, false) jumps straight to
        // the second page, chat, without a scroll animation.
        mViewPager.setPageMargin((int) ResourceUtils.dpToPx(8.0F));
        mViewPager.setAdapter(new MainPagerAdapter(this, getFragmentManager()));
        mViewPager.setCurrentItem(1, false);
    }

    public void switchPage(int page, boolean smoothScroll) {
        mViewPager.setCurrentItem(page, smoothScroll);
    }

    /**
     * Package-private shortcut that always switches without smooth scrolling.
     */
    void switchPage(int page) {
        switchPage(page, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * item_test opens TestActivity, item_sql opens the database in the SQL editor, and any other
     * id opens nothing. In every case the drawer is closed at its start edge when drawer_layout
     * exists, and the method always returns true.
     */
    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_test:
                TestActivity.start(this);
                break;

            case R.id.item_sql:
                SqlEditorLauncher.openDatabaseInEditor(this);
                break;
        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (null != drawerLayout) {
            drawerLayout.closeDrawer(Gravity.START);
        }

        return true;
    }
}
