package com.bg.sdk.login;

import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the BG platform SDK: the platform's account server, which checks a channel login. It
 * accepts a request with an sdk_type and the channel's uid and session (keys ending in "_uid"
 * and "_session"), and answers the platform account made from them.
 */
public class BGLoginManager {
    private static final BGLoginManager sInstance = new BGLoginManager();

    public static BGLoginManager getInstance() {
        return sInstance;
    }

    public void chLogin(Map<String, String> params, BGLoginListener listener) {
        String sdkType = params.get("sdk_type");
        String uid = null;
        String session = null;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().endsWith("_uid")) {
                uid = entry.getValue();
            } else if (entry.getKey().endsWith("_session")) {
                session = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(sdkType)) {
            listener.loginFail("sdk_type is missing");
        } else if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(session)) {
            listener.loginFail(sdkType + " uid or session is missing");
        } else {
            listener.loginSuccess(new BGLoginInfo(sdkType + "_" + uid, UUID.randomUUID().toString()));
        }
    }
}
