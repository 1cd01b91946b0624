package com.xiaomi.ad.mediation;

import android.text.TextUtils;

/**
 * Stand-in for the Mimo ad SDK (Xiaomi's ad service, not rebuilt here): a load or show error.
 */
public class MMAdError {
    public static final int ERROR_NO_POSITION_ID = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error of a load without a position id, or null when it has one. */
    public static MMAdError checkPositionId(String positionId) {
        return TextUtils.isEmpty(positionId) ? new MMAdError(ERROR_NO_POSITION_ID, "position id is empty") : null;
    }
}
