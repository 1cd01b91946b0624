package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the Mi game SDK (Xiaomi's sign-in and payment service, not rebuilt here). Calls answer
 * at once: init finishes; login answers 0 with this device's account and a new session; pay
 * answers unpaid (-18004, cancelled); exit answers 10001. A test may set the next login code, account
 * or exit code, and read the last role data and purchase handed in.
 */
public class MiCommplatform {
    private static final MiCommplatform sInstance = new MiCommplatform();
    private static final int PAY_CANCEL = -18004;
    private static final int EXIT_CONFIRM = 10001;

    private final String mDeviceUid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private Integer mNextLoginCode;
    private MiAccountInfo mNextAccount;
    private Integer mNextExitCode;
    private RoleData mLastRoleData;
    private MiBuyInfo mLastBuyInfo;

    public static void Init(Application application, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<>(), 0);
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = mNextLoginCode == null ? 0 : mNextLoginCode;
        MiAccountInfo account = mNextAccount != null ? mNextAccount
                : code == 0 ? new MiAccountInfo(mDeviceUid, UUID.randomUUID().toString()) : null;
        mNextLoginCode = null;
        mNextAccount = null;
        listener.finishLoginProcess(code, account);
    }

    /**
     * Never opens a payment screen; the real SDK shows Xiaomi's pay UI and answers after the user
     * pays or cancels.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        mLastBuyInfo = buyInfo;
        listener.finishPayProcess(PAY_CANCEL);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = mNextExitCode == null ? EXIT_CONFIRM : mNextExitCode;
        mNextExitCode = null;
        listener.onExit(code);
    }

    public void submitRoleData(Activity activity, RoleData roleData) {
        mLastRoleData = roleData;
    }

    public void onMainActivityDestory() {
    }

    /**
     * These next-answer setters and last-value getters are test hooks with no counterpart in the
     * real SDK.
     */
    public void setNextLoginCode(int code) {
        mNextLoginCode = code;
    }

    public void setNextAccount(MiAccountInfo account) {
        mNextAccount = account;
    }

    public void setNextExitCode(int code) {
        mNextExitCode = code;
    }

    public RoleData getLastRoleData() {
        return mLastRoleData;
    }

    public MiBuyInfo getLastBuyInfo() {
        return mLastBuyInfo;
    }
}
