/*
 * Holds one login's state: user id, run state, online state, token, session and account type. The
 * setters are package-private, so only code in this package changes them. The session is fixed at
 * construction because it has no setter.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.enums.AccountType;
import cn.talnerex.moment.enums.LineState;

public final class UserHandle {
    private int uid;
    /**
     * Starts as STOPPED, OFFLINE and PHONE_NUMBER until the package setters change these.
     */
    private RunState state = RunState.STOPPED;
    private LineState lineState = LineState.OFFLINE;
    private String loginToken;
    private String loginSession;
    private AccountType loginType = AccountType.PHONE_NUMBER;

    UserHandle(int uid, String loginToken, String loginSession) {
        this.uid = uid;
        this.loginToken = loginToken;
        this.loginSession = loginSession;
    }

    UserHandle(int uid, String loginToken) {
        // Leaves the session null, so hasLoginSession returns false.
        this(uid, loginToken, null);
    }

    public int getUid() {
        return uid;
    }

    public boolean isRunning() {
        return state == RunState.RUNNING;
    }

    void setState(RunState state) {
        this.state = state;
    }

    public boolean isOnline() {
        return lineState == LineState.ONLINE;
    }

    public LineState getLineState() {
        return lineState;
    }

    void setLineState(LineState lineState) {
        this.lineState = lineState;
    }

    void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public AccountType getLoginType() {
        return loginType;
    }

    void setLoginType(AccountType loginType) {
        this.loginType = loginType;
    }

    public boolean hasLoginToken() {
        // Null, empty or whitespace-only values count as absent, so a token of three spaces gives
        // false.
        return loginToken != null && loginToken.trim().length() > 0;
    }

    public boolean hasLoginSession() {
        return loginSession != null && loginSession.trim().length() > 0;
    }

    public String getLoginSession() {
        return loginSession;
    }

    @Override
    public String toString() {
        return "UserHandle{" +
                "uid=" + uid +
                ", state=" + state +
                ", lineState=" + lineState +
                ", loginToken='" + loginToken + '\'' +
                ", loginSession='" + loginSession +
                '\'' +
                '}';
    }
}
