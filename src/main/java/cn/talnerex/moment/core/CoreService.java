/*
 * Long-running service that keeps the user's socket login alive. Every static helper starts the
 * service with an action string, and onStartCommand dispatches on that action. A start with no
 * action, a reconnect or a lost connection goes through connect(). connect() loads the login
 * session and, like handleLogin, installs a ServiceSubscriber built with the credentials before it
 * opens the socket. requestLogin makes the service itself the socket listener and sends the login
 * request; its response then completes or fails the login. A completed login arms AlarmManager
 * alarms for the heartbeat and break-connection actions. retryCount is shared by all these paths
 * and limits the attempts.
 */
package cn.talnerex.moment.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.activity.account.LoginActivity;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.component.SessionCoreComponent;
import cn.talnerex.moment.core.database.dao.ProfileDao;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.net.ConnectionListener;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.LineState;
import cn.talnerex.moment.model.LoginResult;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.GeoLocator;
import cn.talnerex.moment.util.NetworkUtils;
import cn.talnerex.moment.util.PushTagHelper;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.push.PushClient;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CoreService extends Service implements ConnectionListener {

    /**
     * Connect attempts since the last reset. connect() gives up once the count passes 5, and a
     * failed login sets it to 100. It returns to 0 on an action-less start, a reconnect with
     * reset_count, a completed login, a logout, a lost connection or break-connection.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * notifyActive syncs contacts only while this is true.
     */
    final AtomicBoolean active = new AtomicBoolean(false);
    // Handler at main thread
    final Handler handler = new Handler();
    final Runnable startRunnable = StartServiceRunnable.create(this);
    /**
     * Registered at most once, in registerContactObserver, and unregistered in onDestroy.
     */
    private ContentObserver contactObserver;

    final void notifyActive() {
        if (active.get()) {
            // sync user contact data
            SessionManager.getCore().contactManager().syncContacts(true);
        }
    }

    /**
     * Action-less start: onStartCommand handles it as a fresh connect with the retry count reset.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CoreService.class);

        context.startService(intent);
    }

    /**
     * Credentials travel as extras; handleLogin drops the intent if uid is not positive or the
     * token is blank.
     */
    static void login(Context context, int uid, String token, AccountType loginType) {
        Intent intent = new Intent(context, CoreService.class);
        intent.setAction("CoreService.ACTION_LOGIN");
        intent.putExtra("user_id", uid);
        intent.putExtra("login_token", token);
        intent.putExtra("key_account_type", loginType);
        context.startService(intent);
    }

    static void logout(Context context) {
        Intent intent = new Intent(context, CoreService.class);
        intent.setAction("CoreService.ACTION_LOGOUT");
        context.startService(intent);
    }

    public static void heartbeat(Context context) {
        Intent serviceIntent = new Intent(context, CoreService.class);
        serviceIntent.setAction("CoreService.ACTION_APP_HEARTBEAT");
        context.startService(serviceIntent);
    }


    /**
     * With resetCount true the counter starts again from zero, so a connect is tried even after
     * the cap was reached or a login failed.
     */
    public static void reconnect(Context context, boolean resetCount) {
        Intent intent = new Intent(context, CoreService.class);
        intent.setAction("CoreService.ACTION_RECONNECT");
        intent.putExtra("reset_count", resetCount);
        context.startService(intent);
    }

    public static void observeContact(Context context) {
        Intent intent = new Intent(context, CoreService.class);
        intent.setAction("CoreService.ACTION_OBSERVE_CONTACT");
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SessionManager sessionManager = SessionManager.getDefaultInstance();
        // Re-registers the contact observer only for a logged-in session whose preferences record
        // that contact permission was granted earlier.
        if (sessionManager.isLoggedIn()) {
            SharedPreferences preferences = SessionManager.getCore().preferences();
            if (preferences.getBoolean("has_read_contact_permission", false)) {
                registerContactObserver();
            }
        }
        PushTagHelper.setupPushTags(this);
    }

    private void registerContactObserver() {

        // This guard stops repeated ACTION_OBSERVE_CONTACT starts from registering duplicate
        // observers.
        if (contactObserver == null) {
            contactObserver = new ContactChangeObserver(this, handler);
            // true also reports changes to descendant URIs of the contacts data table.
            getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true, contactObserver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a sticky service with a null intent, and that case is handled like
        // an action-less start.
        String action = (intent == null) ? null : intent.getAction();
        if (action == null) {
            retryCount.set(0);
            connect();
            return START_STICKY;
        }
        switch (action) {
            case "CoreService.ACTION_LOGIN":
                handleLogin(intent);
                break;
            case "CoreService.ACTION_LOGOUT":
                handleLogout();
                break;
            case "CoreService.ACTION_APP_HEARTBEAT":
                handleHeartbeat();
                break;
            case "CoreService.ACTION_RECONNECT":
                boolean resetCount = intent.getBooleanExtra("reset_count", false);
                if (resetCount) {
                    retryCount.set(0);
                }
                connect();
                break;
            case "CoreService.ACTION_BREAK_CONNECTION":
                handleBreakConnection();
                break;
            case "CoreService.ACTION_OBSERVE_CONTACT":
                registerContactObserver();
                SessionManager.getCore().contactManager().syncContacts(false);
                break;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the service so the socket stops calling back into it once it is destroyed.
        SocketManager.getInstance().setConnectionListener(null);
        if (contactObserver != null) {
            getContentResolver().unregisterContentObserver(contactObserver);
        }
    }

    private void connect() {
        // Example: six failed attempts take the counter from 0 to 6, and the seventh call returns
        // here at once. With no network or an existing connection there is nothing to do, so the
        // counter is reset.
        if (retryCount.get() > 5) {
            return;
        }
        SocketManager socketManager = SocketManager.getInstance();
        if (!NetworkUtils.isNetworkAvailable(this) || socketManager.isConnected()) {
            retryCount.set(0);
            return;
        }
        retryCount.getAndIncrement();
        UserHandle loginSession;
        SessionManager sessionManager = SessionManager.getInstance(this);
        // Uses the session in memory when logged in and otherwise loads one.
        if (sessionManager.isLoggedIn()) {
            loginSession = sessionManager.getLoginSession();
        } else {
            loginSession = sessionManager.loadLoginSession();
        }
        // Without a positive uid and a login token there is nothing to log in with, so the
        // listener is removed and the counter cleared.
        if (loginSession != null && loginSession.getUid() > 0 && loginSession.hasLoginToken()) {
            doLogin(socketManager, loginSession.getUid(), loginSession.getLoginToken(), loginSession.getLoginType());
        } else {
            socketManager.setConnectionListener(null);
            retryCount.set(0);
        }
    }

    private void handleLogin(Intent intent) {
        int uid = intent.getIntExtra("user_id", 0);
        String token = intent.getStringExtra("login_token");
        // Tokens made only of whitespace are rejected too.
        if (uid <= 0 || token == null || token.trim().length() == 0) {
            return;
        }
        AccountType loginType = (AccountType) intent.getSerializableExtra("key_account_type");
        if (loginType == null) {
            // An intent without an account type is treated as a phone-number login.
            loginType = AccountType.PHONE_NUMBER;
        }
        ContactSyncManager.clearSyncToken(uid);
        SocketManager socketManager = SocketManager.getInstance();
        // An existing connection is dropped so that the new credentials log in over a fresh
        // socket.
        if (socketManager.isConnected()) {
            socketManager.disconnect();
        }
        doLogin(socketManager, uid, token, loginType);
    }

    private void doLogin(SocketManager socketManager, int uid, String token, AccountType loginType) {
        // The listener is installed before connect() so that it receives this attempt's connection
        // events.
        socketManager.setConnectionListener(new ServiceSubscriber(this, uid, token, loginType));
        socketManager.connect();
    }

    /**
     * From here the service receives the connection callbacks. The login is sent with the saved
     * user token and the network type, and the result goes to onLoginResponse or handleLoginError.
     */
    final void requestLogin(SocketManager socketManager, int uid, String token, AccountType loginType) {
        socketManager.setConnectionListener(this);
        SharedPreferences userSharedPreferences = SessionManager.getDefaultInstance().getUserPrefs(uid);
        // -1 means no token was saved. Math.max sends 0 in that case, while the raw -1 is passed
        // on for the comparison in completeLogin.
        int savedToken = userSharedPreferences.getInt("user_token", -1);
        AppComponent.getInstance().getUserRepository()
                .login(uid, token, Math.max(savedToken, 0), NetworkUtils.getNetworkType(getApplication()))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(response -> onLoginResponse(uid, token, loginType, savedToken, response),
                        e -> handleLoginError(e));
    }

    final void onLoginResponse(int uid, String token, AccountType loginType, int savedToken, Response<LoginResult> response) {
        LoginResult data = response.getData();
        // A response without data or without a profile counts as a failed login.
        if (data == null || data.getProfile() == null) {
            notifyLoginFailed(response);
            return;
        }
        UserHandle loginSession = new UserHandle(uid, token, data.getSession());
        loginSession.setLoginType(loginType);
        // The profile takes the uid from the request, not from the response.
        data.getProfile().setUserId(uid);
        completeLogin(response, loginSession, savedToken);
    }

    private void handleLoginError(Throwable e) {
        notifyLoginFailed(null);
    }

    private void completeLogin(Response<LoginResult> response, UserHandle loginSession, int savedToken) {

        GeoLocator.requestLocation(new PhoneSubscriber(this));

        retryCount.set(0);
        PushClient.setUser(loginSession.getUid());
        SessionManager sessionManager = SessionManager.getInstance(this);
        loginSession.setLineState(LineState.ONLINE);
        sessionManager.switchLoginSession(loginSession);

        SessionCoreComponent core = SessionManager.getCore();
        Profile profile = response.getData().getProfile();

        ProfileDao profileDao = core.settings().getProfileDao();
        // The branches differ only in which profile is assigned: the one from the response when
        // the server token differs from the saved one (for example -1 when none was saved), or
        // otherwise the one obtained from the DAO with the uid.
        if (savedToken != profile.getToken()) {
            profileDao.c(profile);
            sessionManager.assignUser(profile);
        } else {
            profile = (Profile) profileDao.b(Long.valueOf(loginSession.getUid()));
            sessionManager.assignUser(profile);
        }

        syncUsers();

        MessageManager messageManager = core.session();
        // One listener handles batch, status and receive events for this uid, and all three are
        // attached before connect().
        UserMessageListener listener = new UserMessageListener(loginSession.getUid());
        messageManager.addBatchListener(listener);
        messageManager.addStatusListener(listener);
        messageManager.addReceiveListener(listener);
        messageManager.connect();

        LoginResult data = response.getData();

        if (data.getProfile() != null) {
            SharedPreferences userSharedPreferences = core.preferences();
            // This is the token the next requestLogin sends and completeLogin compares against.
            userSharedPreferences.edit().putInt("user_token", data.getProfile().getToken()).apply();
        }

        AppComponent component = AppComponent.getInstance();
        component.getUserRepository().sendStatus(1).b(SchedulerUtils.getAppScheduler()).b(new EmptySubscriber());

        core.contactManager().sync(data.getContactTokenId(), false);

        // Both alarms are armed only after a successful login; logout, breakOut and socket loss or
        // failure cancel them.
        scheduleHeartbeat();
        scheduleBreakConnection();

        // Listeners get the profile that was actually assigned, which may be the DAO copy rather
        // than the one in the response.
        data.setProfile(profile);

        int code = response.getCode();
        MomentApplication.getComponent().getUserRepository().post(code, data);
    }

    /**
     * Refreshes blocked users and the friend list after every login; FriendListCallback receives
     * the friend list.
     */
    private void syncUsers() {
        UserRepository.syncBlackUsers();
        FriendListCallback subscriber = new FriendListCallback(this);
        f.c_2.from(FriendRepository.fetchFriendList())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getAppScheduler())
                .b(subscriber);
    }

    private void notifyLoginFailed(Response<LoginResult> response) {
        // -1001 is the code posted when there is no response, as on the request-error path.
        int errorCode = -1001;
        LoginResult loginResult = null;
        // 100 is far above the cap of 5, so connect() does nothing until some path resets the
        // counter; a rejected login is not retried in a loop.
        retryCount.set(100);
        SocketManager.getInstance().setConnectionListener(null);
        SocketManager.getInstance().disconnect();
        if (response != null) {
            errorCode = response.getCode();
            loginResult = response.getData();
        }
        // Listeners always receive a non-null LoginResult.
        if (loginResult == null) {
            loginResult = new LoginResult();
        }
        MomentApplication.getComponent().getUserRepository().post(errorCode, loginResult);

        // these server codes end the current session
        if (errorCode == 1020001
                || errorCode == 1020002 || errorCode == 1020009) {

            // Only these three codes end the session; other failures just post the code.
            breakOut();
        }
    }

    /**
     * Reads the phone number before the login id is cleared and passes it to LoginActivity, which
     * starts only while the app is in the foreground.
     */
    private void breakOut() {
        SessionManager sessionManager = SessionManager.getDefaultInstance();
        String phone = sessionManager.getUser().getPhoneNumber();
        sessionManager.clearLoginId();
        cancelHeartbeat();
        cancelBreakConnection();

        MomentApplication.getComponent().getUserRepository()
                .post(new Object[]{LineState.BREAK_OUT});

        if (MomentApplication.getInstance().isAppInForeground()) {
            LoginActivity.startAfterSelect(this, phone);
        }
    }

    private void handleLogout() {
        PushClient.clearUser();
        retryCount.set(0);

        SessionManager.getDefaultInstance().stopSession();

        SocketManager socketManager = SocketManager.getInstance();
        // The listener is removed before disconnecting, so the disconnect is not reported to
        // onConnectionLost, which would reconnect.
        socketManager.setConnectionListener(null);
        socketManager.disconnect();

        cancelHeartbeat();
        cancelBreakConnection();

        MomentApplication.getComponent().getUserRepository()
                .postEvent("logout_event");
    }

    @Override
    public void onConnected(SocketManager socketManager) {
        TimeUtils.syncServerTime();
    }

    @Override
    public void onConnectionLost(SocketManager socketManager) {
        // On a lost connection the alarms stop, and connect() runs with a fresh counter using the
        // login session again.
        cancelHeartbeat();
        cancelBreakConnection();
        retryCount.set(0);
        connect();

    }

    @Override
    public void onReconnected(SocketManager socketManager) {
        TimeUtils.syncServerTime();
    }

    @Override
    public void onConnectFailed(SocketManager socketManager) {
        // Unlike a lost connection, the counter is not reset here, so repeated failures reach the
        // cap of 5. A logged-in user is marked offline and contact state is reset first.
        cancelHeartbeat();
        cancelBreakConnection();
        if (SessionManager.getDefaultInstance().isLoggedIn()) {
            SessionManager.getCore().contactManager().reset();
            SessionManager.getDefaultInstance().setOffline();
        }
        connect();
    }

    private void handleHeartbeat() {
        SessionManager sessionManager = SessionManager.getInstance(this);
        // heartbeat while connected, otherwise reconnect
        if (sessionManager.isLoggedIn() && SocketManager.getInstance().isConnected()) {
            // The response is discarded, and errors go to PrintErrorAction.
            AppComponent.getInstance().getUserRepository().heartbeat()
                    .a(SchedulerUtils.getAppScheduler())
                    .b(SchedulerUtils.getAppScheduler())
                    .a(response -> ignoreResponse(response), PrintErrorAction.getInstance());
            // reset heartbeat schedule
            scheduleHeartbeat();
        } else {
            this.connect();
        }
    }

    private static void ignoreResponse(Response<?> response) {

    }

    private PendingIntent createHeartbeatIntent() {
        Intent serviceIntent = new Intent(this, CoreService.class);
        serviceIntent.setAction("CoreService.ACTION_APP_HEARTBEAT");
        // AlarmManager.cancel matches by an equal intent, so the PendingIntent rebuilt in
        // cancelHeartbeat finds the alarm set with an earlier one.
        return PendingIntent.getService(this, 0, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void scheduleHeartbeat() {
        PendingIntent intent = createHeartbeatIntent();
        // 285 seconds from now. Each heartbeat that is handled schedules the next, so the alarms
        // form a chain rather than a repeating alarm.
        long time = System.currentTimeMillis() + 285 * 1000;
        schedule(time, intent);
    }

    private void cancelHeartbeat() {
        PendingIntent intent = createHeartbeatIntent();
        ((AlarmManager) this.getSystemService(Context.ALARM_SERVICE)).cancel(intent);
    }

    private void handleBreakConnection() {
        retryCount.set(0);
        SocketManager.getInstance().shutdown(true);
    }

    private PendingIntent createBreakConnectionIntent() {
        Intent serviceIntent = new Intent(this, CoreService.class);
        serviceIntent.setAction("CoreService.ACTION_BREAK_CONNECTION");
        serviceIntent.putExtra("reset_count", true);
        // Action and request code 1 keep this PendingIntent apart from the heartbeat one (code 0),
        // so cancelling one leaves the other in place.
        return PendingIntent.getService(this, 1, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void scheduleBreakConnection() {
        PendingIntent intent = createBreakConnectionIntent();
        // 1200 seconds, that is 20 minutes; only completeLogin schedules it, so it is set once per
        // completed login.
        long time = System.currentTimeMillis() + 1200 * 1000;
        schedule(time, intent);
    }

    private void cancelBreakConnection() {
        ((AlarmManager) this.getSystemService(Context.ALARM_SERVICE)).cancel(createBreakConnectionIntent());
    }

    private void schedule(long time, PendingIntent intent) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Uses setExact on KitKat and later, where set() may be deferred; RTC_WAKEUP wakes the
        // device at that wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, intent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, intent);
        }
    }

}
