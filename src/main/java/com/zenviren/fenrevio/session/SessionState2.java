package com.zenviren.fenrevio.session;

import com.zenviren.fenrevio.App;

import account.user.UserInfo;

/**
 * The older screens' session state. It hands on to the current app's UserController, which holds
 * the signed-in member: there is a session while a member is signed in, with that member's id and
 * this phone's Flash version.
 */
public final class SessionState2 {

    private static final SessionState2 INSTANCE = new SessionState2();

    private SessionState2() {
    }

    public static SessionState2 getInstance() {
        return INSTANCE;
    }

    /** The signed-in member's session, or null when nobody is signed in. */
    public SessionInfo getSessionInfo() {
        UserInfo user = App.getInstance().getCoreComponent().getUserController().getUserInfo();
        return user == null ? null : new SessionInfo(user.getUserId(), App.getFlashVersion());
    }
}
