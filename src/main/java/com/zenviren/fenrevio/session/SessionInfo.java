package com.zenviren.fenrevio.session;

/** The signed-in member's session as the older screens read it. */
public class SessionInfo {

    public final long userId;
    public final String flashVersion;

    public SessionInfo(long userId, String flashVersion) {
        this.userId = userId;
        this.flashVersion = flashVersion;
    }
}
