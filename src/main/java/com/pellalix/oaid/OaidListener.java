/*
 * Receives the outcome of OaidHelper.getOaid: either the identifier text or the exception raised.
 */
package com.pellalix.oaid;

/**
 * OAID 获取回调
 */
public interface OaidListener {
    void onSuccess(String oaid);

    void onError(Exception exception);
}
