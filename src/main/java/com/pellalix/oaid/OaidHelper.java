/*
 * Wraps OaidService for one Context. isSupported asks the service directly, and getOaid reads the
 * identifier synchronously and hands it to an OaidListener on the calling thread.
 */
package com.pellalix.oaid;

import android.content.Context;

import com.device.identifier.OaidService;

/**
 * 通过设备的标识服务获取 OAID
 */
public class OaidHelper {
    private final Context context;

    OaidHelper(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        return OaidService.isSupported(context);
    }

    public void getOaid(OaidListener listener) {
        try {
            listener.onSuccess(OaidService.getOaid(context));
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
