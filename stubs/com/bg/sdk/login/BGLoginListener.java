package com.bg.sdk.login;

/**
 * Stand-in for the BG platform SDK: the answer of the channel login check.
 */
public interface BGLoginListener {
    void loginSuccess(BGLoginInfo info);

    void loginFail(String errorInfo);
}
