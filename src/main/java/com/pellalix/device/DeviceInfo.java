/*
 * Collects app and device identifiers into one lazily built, process-wide instance. The private
 * constructor fills the app fields from the context returned by ActivityManager.getContext(). It
 * also starts an OAID lookup that writes into oaid when its listener fires. Every telephony getter
 * goes through getTelephonyManager. On its first successful call with READ_PHONE_STATE granted,
 * that method reads the phone number, both IMEI slots, MEID, IMSI and ICCID into private fields,
 * and after that each getter returns its cached field. Failures are logged through LogHelper and
 * turned into "unknown", an empty string, 0 or -1 instead of being thrown.
 */
package com.pellalix.device;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pellalix.oaid.OaidFactory;
import com.pellalix.oaid.OaidHelper;
import com.pellalix.oaid.OaidListener;
import com.pellalix.android.ActivityManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * 系统相关的设备信息  获取
 */
public class DeviceInfo {

    /**
     * Set once through double-checked locking in getInstance; volatile stops another thread from
     * seeing the reference before the constructor's field writes are visible.
     */
    private static volatile DeviceInfo sInstance;

    //未初始化
    private static final int TELEPHONY_STATE_UNINIT = 0;
    //初始化中
    private static final int TELEPHONY_STATE_INITIALIZING = 1;
    //初始化完毕
    private static final int TELEPHONY_STATE_INITIALIZED = 2;

    //app 名称
    public String appName = "";
    //bundleId (包名)
    public String packageName = "";
    //app 版本号String
    public String versionName = "";
    //app 版本号int
    public int versionCode = 0;

    //版本号（新）
    public String versionInfo = "";

    //广告主标识码
    public String oaid = "unknown";

    //cached telephony values
    private int telephonyState = TELEPHONY_STATE_UNINIT;
    /**
     * Filled once by getTelephonyManager while telephonyState is INITIALIZING. If the permission
     * is never granted they stay empty strings, because the getters then return "unknown" before
     * reading them.
     */
    private String mPhoneNumber = "";
    private String mIMEI = "";
    private String mIMEI2 = "";
    private String mMeid = "";
    private String mIMSI = "";
    private String mICCID = "";

    /**
     * Scanned by isRooted in array order; the first path that exists ends the scan.
     */
    private static final String[] suPaths = {
            "/su",
            "/su/bin/su",
            "/sbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/system/xbin/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/system/bin/cufsdosck",
            "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr",
            "/system/xbin/cufsmgr",
            "/system/bin/cufaevdd",
            "/system/xbin/cufaevdd",
            "/system/bin/conbb",
            "/system/xbin/conbb"
    };

    /**
     * Runs inside the lock in getInstance, so ActivityManager.getContext() must already return a
     * usable context before the first getInstance call. When OAID is supported, initOaid only
     * registers a callback, so oaid can still be "unknown" when the constructor returns.
     */
    private DeviceInfo() {
        //初始化oaid
        initOaid(ActivityManager.getContext());
        appName = getAppName(ActivityManager.getContext());
        packageName= getPackageName(ActivityManager.getContext());
        versionName = getVersionName(ActivityManager.getContext());
        versionCode = getVersionCode(ActivityManager.getContext());
        // Repeats both package lookups instead of reusing versionName and versionCode just set
        // above.
        versionInfo = getVersionInfo(ActivityManager.getContext());
    }

    public static DeviceInfo getInstance() {
        if (sInstance == null) {
            synchronized (DeviceInfo.class) {
                // The second null check inside the lock means two threads that both saw null still
                // build only one instance.
                if (sInstance == null) {
                    sInstance = new DeviceInfo();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取版本号信息
     */
    public String getVersionInfo(Context context) {
        // Example: versionName "2.1.0" and versionCode 15 give "2.1.0(15)"; if the package lookup
        // throws, the result is "unknown(0)".
        return String.format(Locale.getDefault(), "%s(%d)", getVersionName(context), getVersionCode(context));
    }

    /**
     * 获取软件版本号
     */
    private String getVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
        } catch (Exception e) {
            LogHelper.error("YYSystem", "GetAppVersionName Exception");
            LogHelper.warn("YYSystem", "Exception Track: " + e);
        }
        // A null versionName, whether from a failed lookup or a manifest without one, is reported
        // as "unknown".
        if (versionName == null) {
            versionName = "unknown";
        }
        return versionName;
    }

    /**
     * 获取软件版本号
     */
    private int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (Exception e) {
            LogHelper.error("YYSystem", "GetAppVersionCode Exception");
            LogHelper.warn("YYSystem", "Exception Track: " + e);
        }
        return versionCode;
    }

    /**
     * 获取包名
     */
    private String getPackageName(Context context) {
        String packageName = null;
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
            LogHelper.error("YYSystem", "GetBundleId Exception");
            LogHelper.warn("YYSystem", "Exception Track: " + e);
        }
        // Normalised to an empty string so the public packageName field is never null.
        if (packageName == null) {
            packageName ="";
        }
        return packageName;
    }

    /**
     * 获取TelephonyManager，首次获取时缓存各项电话信息
     */
    private TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager result;
        try {
            // The runtime permission check runs only on API 23 and above; on older releases the
            // call goes straight to getSystemService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {

                    LogHelper.warn("YYSystem", "TelephonyManager, Permission Denied. ");
                    return null;
                }
            }
            result = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception ignored) {
            return null;
        }
        // The state check makes this block run at most once. State is set to INITIALIZING first
        // because each getter called below calls this method again. The nested call must skip this
        // block, and since the state is not yet INITIALIZED, the getter falls through to query the
        // TelephonyManager directly.
        if (result != null && telephonyState == TELEPHONY_STATE_UNINIT){
            //Set initialization flag
            telephonyState = TELEPHONY_STATE_INITIALIZING;
            //Initial TelephonyManager data
            mPhoneNumber = getPhoneNumber(context);
            // Slot 0 and slot 1 are read separately; mIMEI2 is what getImei(context, 1) returns
            // from the cache.
            mIMEI = getImei(context, 0);
            mIMEI2 = getImei(context, 1);
            mMeid = getMeid(context);
            mIMSI = getImsi(context);
            mICCID = getIccid(context);
            //Set initialization flag
            telephonyState = TELEPHONY_STATE_INITIALIZED;
        }
        return result;
    }

    /**
     * 是否是Root权限
     */
    public boolean isRooted() {
        // True as soon as any listed path exists, whether as a file or a directory; false when
        // none do.
        boolean rooted = false;
        for (String path : suPaths) {
            if (new File(path).exists()) {
                rooted = true;
                break;
            }
        }
        return rooted;
    }

    /**
     * 获取手机号
     */
    public String getPhoneNumber(Context context) {
        // getTelephonyManager must be called before the state test, because that call may fill the
        // cache. In that case this first call already returns the cached value.
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyState == TELEPHONY_STATE_INITIALIZED) {
            return mPhoneNumber;
        } else if (null == telephonyManager) {
            return "unknown";
        }

        String result = "unknown";

        try {
            // The platform value replaces "unknown" as it is, including a null one.
            result = telephonyManager.getLine1Number();
        } catch (Exception e) {
            //
        }

        return result;
    }

    /**
     * 获取IMEI
     *
     * @param slot 0/1
     */
    public String getImei(Context context, int slot) {
        // Any slot other than 1, such as 2 or -1, is read as slot 0, both from the cache and from
        // the live query.
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyState == TELEPHONY_STATE_INITIALIZED) {
            if (slot == 1) {
                return mIMEI2;
            }
            return mIMEI;
        } else if (null == telephonyManager) {
            return "unknown";
        }

        String result = "unknown";
        try {
            if (slot == 1) {
                // Slot 1 always goes through reflective getDeviceId(int), whatever the API level.
                // A missing method or a failed invoke is caught below, and the result stays
                // "unknown".
                result = (String) telephonyManager.getClass()
                        .getMethod("getDeviceId", int.class)
                        .invoke(telephonyManager, 1);
            } else {
                // On API 26 and above, slot 0 uses getImei(int) through reflection; below that it
                // uses the single-SIM getDeviceId().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = telephonyManager.getClass()
                            .getMethod("getImei", int.class);
                    result = (String) method.invoke(telephonyManager, 0);
                } else {
                    result = telephonyManager.getDeviceId();
                }
            }
        } catch (Exception e) {
            LogHelper.error("YYSystem", String.format("GetImeiN %d, failed, %s ", slot, e.toString()));
        }
        return result;
    }

    /**
     * 获取Meid，如果是双卡,返回第一卡Meid
     */
    public String getMeid(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyState == TELEPHONY_STATE_INITIALIZED) {
            return mMeid;
        } else if (null == telephonyManager) {
            return "unknown";
        }

        String result = "unknown";
        try {
            // On API 26 and above the platform getMeid() is used. Older releases read the
            // "ril.cdma.meid" system property through reflection on SystemProperties. An empty
            // property keeps "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result = telephonyManager.getMeid();
            } else {
                try {
                    Class c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class, String.class);
                    String meid = (String) get.invoke(c, "ril.cdma.meid", "");
                    if (!TextUtils.isEmpty(meid))
                        result = meid;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                        | ClassNotFoundException e) {
                    e.printStackTrace();
                    LogHelper.error("YYSystem", String.format("GetMeid, failed , %s", e.getMessage()));
                }
            }
        } catch (Exception e) {
            LogHelper.error("YYSystem", String.format("GetMeid failed, %s ", e.toString()));
        }
        return result;
    }

    /**
     * 获取IMSI，sim卡
     */
    public String getImsi(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyState == TELEPHONY_STATE_INITIALIZED) {
            return mIMSI;
        } else if (null == telephonyManager) {
            return "unknown";
        }

        String result = "unknown";
        try {
            // The subscriber ID comes from the default SIM; it may throw without permission, which
            // is logged and leaves "unknown".
            result = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            LogHelper.error("YYSystem", String.format("GetIMSI failed, %s ", e.toString()));
        }
        return result;
    }

    /**
     * 获取手机 ICCID 唯一上网标识
     */
    public String getIccid(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyState == TELEPHONY_STATE_INITIALIZED) {
            return mICCID;
        } else if (null == telephonyManager) {
            return "unknown";
        }

        String result = "unknown";
        try {
            // The SIM serial number is read from the default SIM; an exception is logged and
            // leaves "unknown".
            result = telephonyManager.getSimSerialNumber();
        } catch (Exception e) {
            LogHelper.error("YYSystem", String.format("GetICCID failed, %s ", e.toString()));
        }
        return result;
    }

    /**
     * 获取手机Launcher的包名
     * @param packages 传入的包名列表，存储返回的Launcher包名
     * @return 获取Launcher包名个数，为 -1 时，没有获取到Launcher的包名
     */
    public int getLauncherPackages(Context context, List<String> packages) {
        // Appends to the caller's list without clearing it, so the returned count includes entries
        // already there. Example: a list holding 2 items plus 5 matching activities returns 7. -1
        // means the PackageManager is missing, the list is null, or the query threw.
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            LogHelper.error("YYSystem", "get PackageManager is null");
            return -1;
        }
        if (packages == null) {
            return -1;
        }
        // Matches activities that declare ACTION_MAIN with CATEGORY_LAUNCHER. A package with two
        // such activities is added twice.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < resolveInfos.size(); i++) {
                packages.add(resolveInfos.get(i).activityInfo.packageName);
            }
            LogHelper.info("YYSystem", "list size:" + packages.size());
            return packages.size();
        } catch (Exception e) {
            LogHelper.error("YYSystem", "get ResolveInfo is null");
        }
        return -1;
    }

    /**
     * 获取app名称
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // The label comes from the application entry in the manifest; any failure returns an
            // empty string.
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            LogHelper.error("YYSystem", "GetAppName Exception");
            LogHelper.warn("YYSystem", "Exception Track: " + e);
        }
        return "";
    }

    /**
     * 初始化oaid
     */
    private void initOaid(Context context) {
        // When OAID is unsupported, oaid becomes "" at once. When it is supported, oaid stays
        // "unknown" until onSuccess runs, and an onError leaves it "unknown".
        OaidHelper oaidHelper = OaidFactory.create(context);
        boolean support = oaidHelper.isSupported();
        LogHelper.debug("YYSystem", OaidFactory.getSdkInfo() + "\nsupportOAID: " + support);
        if (!support) {
            oaid = "";
            return;
        }
        try {
            oaidHelper.getOaid(new OaidListener() {
                @Override
                public void onSuccess(String oaidString) {
                    oaid = oaidString;
                    LogHelper.info("YYSystem", "OAID====>" + oaid);
                }

                @Override
                public void onError(Exception exception) {
                    LogHelper.error("YYSystem", "onOAIDGetError====>" + exception);
                }
            });
        } catch (Exception e) {
            LogHelper.error("YYSystem", "GetOaid Exception");
            LogHelper.warn("YYSystem", "Exception Track: " + e);
        }
    }
}
