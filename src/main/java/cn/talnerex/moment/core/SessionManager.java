/*
 * Keeps one process-wide login state: the running UserHandle, the current Profile and the per-user
 * SessionCoreComponent. The login id lives in the shared app prefs, while token, account type and
 * login time live in a per-user 'prefs_<uid>' file. runWhenLoggedIn reads the stored session; if
 * it has a token but no profile is loaded, it queues the listener and runs a chain through
 * LoginUserMapper into initUserData, which calls switchLoginSession to start the core and load the
 * profile. The result ends in notifyListeners, through LoginSuccessHandler or through
 * onLoginError. Any failure ends in stopSession, which drops the stored login id and shuts the
 * core down.
 */
package cn.talnerex.moment.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.component.SessionCoreComponent;
import cn.talnerex.moment.core.component.CacheComponentImpl;
import cn.talnerex.moment.core.component.DaggerDatabaseComponent;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.inject.DatabaseModule;
import cn.talnerex.moment.core.inject.MomentModule;
import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.LineState;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.SchedulerUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理所有的登录用户会话。包括登录状态的管理，以及{@link SessionCoreComponent}组件的获取。
 *
 * 两种实例获取方法
 * getDefaultInstance 适合在整个app没有登录时就必须的操作
 * getInstance 方法只需要一个有效的Context对象语境即可
 *
 * 使用{@link #getCore()}静态方法获取当前已登录用户的操作接口，如果未登录，抛出异常。
 */
public final class SessionManager {
    /**
     * Lazily created singleton; volatile so that the double-checked creation in getInstance
     * publishes a fully built object.
     */
    private volatile static SessionManager instance;

    /**
     * Always the application context of the constructor argument; getUserPrefs, startCore and the
     * CoreService calls use it.
     */
    private final Context appContext;
    /**
     * Shared session prefs holding login_user_id and last_login_user_id; per-user data goes to
     * getUserPrefs(uid) instead.
     */
    private final SharedPreferences prefs;
    /**
     * Listeners waiting for a load started by runWhenLoggedIn; created on demand and set back to
     * null by notifyListeners after each delivery, so null and empty both mean nothing waits.
     */
    private List<LoginListener> pendingListeners;

    /**
     * Built by startCore and set to null by shutdownCore; getCore throws while it is null.
     */
    private SessionCoreComponent coreSession;
    private UserHandle loginSession;
    /**
     * Non-null makes runWhenLoggedIn answer true at once; getUser and setUser throw while it is
     * null.
     */
    private Profile currentUser;

    private SessionManager(Context context) {
        this.appContext = context.getApplicationContext();
        // 将会话设置存放在这里
        this.prefs = MomentApplication.getComponent().getInstance();
    }

    /**
     * 获取一个默认的实例对象，{@code application}对象作为默认的数据存放上下文。
     */
    public static SessionManager getDefaultInstance(){
        return getInstance(MomentApplication.getInstance());
    }

    /**
     * The method is itself synchronized on the class, so the inner block takes a monitor already
     * held. Only the first caller's context is used; later calls return the existing instance
     * whatever context they pass.
     */
    public synchronized static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前登录用户的组件集合。
     *
     * @throws NotRunningException 表示用户未登录状态。
     */
    public static SessionCoreComponent getCore() {
        // Goes through getDefaultInstance, so the singleton is created from the application if
        // needed, and throws instead of returning null.
        SessionCoreComponent component = getDefaultInstance().coreSession;
        if (component == null) throw new NotRunningException("User not running.");
        return component;
    }

    /**
     * Builds and initialises the database component for uid first, because the core component is
     * built on top of it, then triggers a refresh on moment() right away. coreSession is assigned
     * without shutting down a previous core; switchLoginSession calls stopSession first when a
     * different uid was running.
     */
    private void startCore(Context context, int uid) {
        DatabaseComponent dbComponent = DaggerDatabaseComponent.builder()
                .databaseModule(new DatabaseModule(context, uid)).build();
        // 初始化数据库操作
        dbComponent.initAll();
        coreSession = CacheComponentImpl.builder()
                .momentModule(new MomentModule(context, uid))
                .databaseComponent(dbComponent).build();
        // 主动执行SessionCoreComponent中的操作
        coreSession.moment().refresh();
    }

    /**
     * A second call finds coreSession null and does nothing.
     */
    private void shutdownCore() {
        if (coreSession != null) {
            coreSession.shutdown();
            coreSession = null;
        }
    }

    /**
     * 只会返回当前正在运行的登录用户会话。
     *
     * 建议使用{@link #getLoginUserId()}来判断是否已经有用户在运行登录。
     *
     * @return 正在运行的用户会话对象，或null。
     */
    public UserHandle getLoginSession() {
        synchronized (this) {
            return loginSession;
        }
    }

    /**
     * 0 stands for no running session; switchLoginSession rejects uid <= 0, so real ids are
     * positive.
     */
    public int getLoginUserId() {
        synchronized (this) {
            return loginSession == null ? 0 : loginSession.getUid();
        }
    }

    /**
     * Builds a UserHandle only from stored prefs and leaves the running session alone. With no
     * stored id, uid is 0, and since 0 >= 0 the file 'prefs_0' is still read. Callers check uid >
     * 0 and hasLoginToken. The account type is a stored ordinal into AccountType.values(), default
     * 0; an ordinal beyond the enum throws ArrayIndexOutOfBoundsException.
     */
    public UserHandle loadLoginSession() {
        int uid = prefs.getInt("login_user_id", 0);
        String token = null;
        AccountType type = AccountType.PHONE_NUMBER;
        if (uid >= 0) {
            SharedPreferences sp = getUserPrefs(uid);
            token = sp.getString("login_token", null);
            type = AccountType.values()[sp.getInt("user_account_type", 0)];
        }
        UserHandle handle = new UserHandle(uid, token);
        handle.setLoginType(type);
        return handle;
    }

    /**
     * Uses last_login_user_id, which stopSession and clearLoginId never remove, so it survives
     * logout. Returns -1 when no user was recorded or that user never had an online login, since
     * login_time is only written for online sessions.
     */
    public long getLastLoginTime() {
        int uid = prefs.getInt("last_login_user_id", 0);
        if (uid > 0) {
            SharedPreferences settings = getUserPrefs(uid);
            return settings.getLong("login_time", -1);
        }
        return -1;
    }

    /**
     * 执行一个操作，如果当前用户正在登录或已经登录，执行指定的回调。
     * <p/>
     * 如果用户没有登录，回调方法收到<code>false</code>。
     * 如果用户没有登录，但有登录标记，则等待加载登录用户的结果。
     * 如果用户已经登录，则直接回调<t>listener</t>，收到<code>true</code>。
     *
     * @param listener 处理登录结果的回调接口
     */
    public void runWhenLoggedIn(LoginListener listener) {
        final UserHandle session = loadLoginSession();
        List<LoginListener> listeners = pendingListeners;
        // Needs both a positive uid and a token; for example, empty prefs give uid 0 and so false.
        boolean hasToken = session.getUid() > 0 && session.hasLoginToken();
        // 如果没有登录标记，不可能一个跳过所有步骤离线登录成功
        if (!hasToken) {
            // notifyListeners(false) runs stopSession first, so earlier queued listeners hear
            // false and any running core is shut down before this listener is told.
            notifyListeners(false);
            listener.onLoginResult(false);
        } else if (currentUser != null) {
            notifyListeners(true);
            listener.onLoginResult(true);
        } else {
            // Each call reaching this branch adds to the shared queue and starts its own chain;
            // the first result to arrive notifies every queued listener and clears the queue.
            if (listeners == null) {
                listeners = new LinkedList<>();
                pendingListeners = listeners;
            }
            listeners.add(listener);
            // The stored session feeds LoginUserMapper; its Boolean goes to LoginSuccessHandler,
            // and an error goes to LoginErrorHandler, so both paths end in notifyListeners.
            f.c_2.b(session)
                    .d(LoginUserMapper.create(this, session))
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(LoginSuccessHandler.create(this),
                            LoginErrorHandler.create(this));
        }
    }

    /**
     * The second argument is not read. switchLoginSession throws NotRunningException for a session
     * without a positive uid or token, and that error reaches onLoginError. The return value
     * becomes the notifyListeners argument, so a login whose uid has no stored Profile reports
     * false and stops the session; assignUser also replaces the profile switchLoginSession set,
     * with null in that case.
     */
    Boolean initUserData(UserHandle session, UserHandle result) {
        switchLoginSession(session);
        DatabaseComponent dbComponent = getCore().settings();
        Profile profile = dbComponent.getProfileDao().b((long) session.getUid());
        assignUser(profile);
        return profile != null;
    }

    void onLoginError(Throwable e) {
        notifyListeners(false);
    }

    /**
     * stopSession runs before the listeners on failure, so they see the session already stopped;
     * the queue is dropped afterwards, so each queued listener is told once.
     */
    void notifyListeners(boolean successful) {
        if (!successful) stopSession();
        List<LoginListener> listeners = pendingListeners;
        if (listeners != null && !listeners.isEmpty()) {
            for (LoginListener listener : listeners) {
                listener.onLoginResult(successful);
            }
        }
        pendingListeners = null;
    }

    /**
     * @return 返回指定登录用户信息的一个副本，方便进行各种整理和计算。
     * @throws NotRunningException 表示用户未登录状态。
     */
    public Profile getUser() {
        synchronized (this) {
            // The lock keeps the null check and the read on the same currentUser.
            if (currentUser == null) throw new NotRunningException("User not running.");
            return currentUser.copy();
        }
    }

    /**
     * 尝试更新当前账户信息到集合中。
     *
     * @param user 要重新保存的用户信息
     * @throws NotRunningException 表示用户未登录状态。
     */
    public void setUser(Profile user) {
        // getLoginUserId re-enters the monitor already held here. With no session it returns 0, so
        // any profile with a nonzero id is rejected; a matching profile object is stored as given.
        synchronized (this) {
            if (currentUser == null) throw new NotRunningException("User not running.");
            if (user.getUserId() != getLoginUserId()) {
                throw new IllegalStateException("Not same user:" +
                        currentUser + " - " + user + ".");
            }
            currentUser = user;
        }
    }

    /**
     * Unlike setUser, it runs no checks and accepts null.
     */
    void assignUser(Profile user) {
        synchronized (this) {
            currentUser = user;
        }
    }

    /**
     * 切换会话到指定用户。如果指定参数对象<code>session</code>的uid已经在运行中，直接将
     * 动态权柄设置为传入的对象。
     */
    void switchLoginSession(UserHandle session) {
        synchronized (this) {
            int uid = session.getUid();
            String authToken = session.getLoginToken();
            // Rejects uid <= 0 or a missing token, for example uid 0 read from empty prefs.
            if (uid <= 0 || !session.hasLoginToken()) {
                throw new NotRunningException("User not running:" + session);
            }
            UserHandle registered = loginSession;
            // A different user was running: stopping it also removes login_user_id and shuts down
            // its core, while the same uid keeps its core.
            if (registered != null && registered.getUid() != session.getUid()) {
                stopSession();
            }
            loginSession = session;
            loginSession.setState(RunState.RUNNING);
            SharedPreferences userPrefs = getUserPrefs(uid);
            // Token and account type ordinal go into the per-user file; login_time joins the same
            // editor only for online sessions, and the single apply below writes them together.
            SharedPreferences.Editor editor = userPrefs.edit()
                    .putString("login_token", authToken)
                    .putInt("user_account_type", session.getLoginType().ordinal());
            // login_user_id is what loadLoginSession reads next time; last_login_user_id feeds
            // getLastLoginTime.
            prefs.edit()
                    .putInt("login_user_id", uid)
                    .putInt("last_login_user_id", uid).apply();
            if (session.isOnline()) {
                MomentApplication.getComponent().getUserRepository().post(new Object[]{LineState.ONLINE});
                editor.putLong("login_time", System.currentTimeMillis());
            }
            editor.apply();
            // Same uid as before: the core is kept and only currentUser is filled, falling back to
            // a blank Profile holding the uid, so it is not null on this path.
            if (registered != null && registered.getUid() == session.getUid()) {
                if (currentUser == null)
                    currentUser = coreSession.settings().getProfileDao().b((long)session.getUid());
                if (currentUser == null) {
                    currentUser = new Profile();
                    currentUser.setUserId(session.getUid());
                }
            } else {
                // First login or a different user: a new core is started and the profile read from
                // it, and currentUser stays null when nothing is stored for the uid.
                startCore(appContext, session.getUid());
                currentUser = coreSession.settings().getProfileDao().b((long)session.getUid());
            }
        }
    }

    /**
     * 通过判断当前动态权柄对象的运行状态来得到结果。
     *
     * @return true 表示当前有用户登录在运行中。
     */
    public boolean isLoggedIn() {
        synchronized (this){
            // Relies on the handle's run state, which switchLoginSession sets to RUNNING and
            // stopSession sets to STOPPED before dropping the handle.
            return loginSession != null && loginSession.isRunning();
        }
    }

    public boolean isOnline(){
        synchronized (this){
            UserHandle session = loginSession;
            return session != null && session.isRunning() && session.isOnline();
        }
    }

    /**
     * 给动态权柄设置指定好的状态信息。仅仅只是设置值，不进行任何网络调用和请求。
     * <p/>
     * 不进行任何判断，直接执行。
     */
    void setOffline() {
        synchronized (this) {
            // Only the line state changes; the session stays registered and running, so isLoggedIn
            // stays true while isOnline turns false. The OFFLINE post happens after the lock is
            // released.
            if (loginSession != null) loginSession.setLineState(LineState.OFFLINE);
        }
        MomentApplication.getComponent().getUserRepository().post(new Object[]{LineState.OFFLINE});
    }

    /**
     * Unlike stopSession, it keeps the session registered and the core running; it only removes
     * the stored id, so loadLoginSession later gives uid 0, and blanks the handle's token. No lock
     * is taken.
     */
    void clearLoginId() {
        prefs.edit().remove("login_user_id").apply();
        UserHandle session = loginSession;
        if (loginSession != null) {
            session.setLineState(LineState.OFFLINE);
            session.setLoginToken((String)null);
        }
    }

    void stopSession() {
        synchronized (this) {
            // The id is removed even when no session runs, so the next runWhenLoggedIn finds no
            // stored login; last_login_user_id and the per-user file stay.
            prefs.edit().remove("login_user_id").apply();
            if (loginSession != null) {
                loginSession.setState(RunState.STOPPED);
                loginSession.setLineState(LineState.OFFLINE);
                loginSession = null;
            }
            shutdownCore();
        }
    }

    public void startCoreService(int uid, String token, AccountType type) {
        CoreService.login(appContext, uid, token, type);
    }

    public void stopCoreService() {
        // Logout is only requested while a session is running; otherwise it throws.
        if (!isLoggedIn()) throw new NotRunningException("User not running.");
        CoreService.logout(appContext);
    }

    SharedPreferences getUserPrefs(int uid) {
        // One private prefs file per uid, for example 'prefs_42' for uid 42.
        return appContext.getSharedPreferences("prefs_" + uid, Context.MODE_PRIVATE);
    }
}
