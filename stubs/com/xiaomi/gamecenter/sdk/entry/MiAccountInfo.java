package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the Mi game SDK (Xiaomi's sign-in and payment service): a signed-in account.
 */
public class MiAccountInfo {
    private final String uid;
    private final String sessionId;

    public MiAccountInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}
