package com.bg.sdk.common;

import java.util.Map;

/**
 * Stand-in for the BG platform SDK: the answer of a platform call, its fields and its code.
 */
public interface BGSDKListener {
    void onFinish(Map<String, Object> map, String errorCode);
}
