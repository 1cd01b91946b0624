package com.bg.sdk.login;

/**
 * Stand-in for the BG platform SDK: a platform account that passed the channel login check.
 */
public class BGLoginInfo {
    private final String userId;
    private final String token;

    public BGLoginInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
