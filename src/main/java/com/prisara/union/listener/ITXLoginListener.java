/*
 * Login outcome callback: a verified user entity on success, or error text on failure, and that
 * text may be null.
 */
package com.prisara.union.listener;

import com.prisara.union.entity.ITXLoginEntity;

/**
 * 登录回调
 */
public interface ITXLoginListener {
    void loginSuccess(ITXLoginEntity loginEntity);

    void loginFail(String errorInfo);
}
