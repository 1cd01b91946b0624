/*
 * Connects the union channel calls to the Xiaomi game SDK. appInit initialises the SDK with the
 * app id and key from BGCHParams and reads IS_CHANGE into isChange. That flag decides whether
 * mainInit runs the ad SDK's init before telling the caller, and whether reportData forwards role
 * data to Xiaomi, so appInit must run first. Login runs Xiaomi login, then server checking through
 * BGLoginManager.chLogin, then the caller's listener. Payment creates an order through BGPayAction
 * and then starts Xiaomi payment with the returned order id.
 */
package com.prisara.union.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bg.sdk.common.BGCHParams;
import com.bg.sdk.common.BGSDKListener;
import com.bg.sdk.common.BGSession;
import com.bg.sdk.login.BGLoginInfo;
import com.bg.sdk.login.BGLoginListener;
import com.bg.sdk.login.BGLoginManager;
import com.bg.sdk.pay.BGOrderInfo;
import com.bg.sdk.pay.BGPayAction;
import com.prisara.ad.ITXAdUnionSDK;
import com.prisara.union.common.ITXDefaultChannel;
import com.prisara.union.common.ITXLog;
import com.prisara.union.common.ITXSession;
import com.prisara.union.common.ITXUtils;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.listener.ITXExitGameListener;
import com.prisara.union.listener.ITXInitListener;
import com.prisara.union.listener.ITXLoginListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 小米渠道
 */
public class ITX3rdChannel extends ITXDefaultChannel {

    //是否同时初始化广告SDK
    private boolean isChange = false;

    public ITX3rdChannel() {
        // This label appears in the init-success log.
        channelInfo = "xiaomi -- 3.2.8.2";
    }

    @Override
    public void appInit(Application application) {
        super.appInit(application);
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(BGCHParams.getParams("CH_MI_APPID"));
        appInfo.setAppKey(BGCHParams.getParams("CH_MI_APPKEY"));
        ITXLog.d("MiAppId():" + BGCHParams.getParams("CH_MI_APPID"));
        ITXLog.d("MiAppKey()---:***");
        // finishInitProcess only logs; neither mainInit nor login waits for it.
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                ITXLog.d("小米渠道:" + channelInfo + "---初始化成功");
            }

            @Override
            public void onMiSplashEnd() {
            }
        });
        // Only the exact value "1" turns the ad SDK on; any other value or a missing parameter
        // leaves it off.
        isChange = "1".equals(BGCHParams.getParams("IS_CHANGE"));
        if (isChange) {
            ITXAdUnionSDK.appInit(application);
        }
    }

    @Override
    public void mainInit(Activity gameMainActivity, int screenOrientation, ITXInitListener initListener) {
        // When is_use_user_agree is "1", user consent is sent to the Xiaomi SDK before the base
        // init. It uses the session's main activity, not the gameMainActivity argument.
        if ("1".equals(BGCHParams.getParams("is_use_user_agree"))) {
            MiCommplatform.getInstance().onUserAgreed(ITXSession.getMainActivity());
        }
        // Wraps the caller's listener so it fires once. When isChange is set, that happens after
        // the ad SDK's init and passes the ad result instead of the channel's result.
        super.mainInit(gameMainActivity, screenOrientation, new ITXInitListener() {
            @Override
            public void onInitFinish(Object initObject) {
                if (isChange) {
                    ITXAdUnionSDK.mainInit(gameMainActivity, screenOrientation, new ITXInitListener() {
                        @Override
                        public void onInitFinish(Object adInitObject) {
                            ITXLog.d("mi ad init success");
                            initListener.onInitFinish(adInitObject);
                        }
                    });
                } else {
                    initListener.onInitFinish(initObject);
                }
            }
        });
    }

    @Override
    public void login(ITXLoginListener loginListener) {
        MiCommplatform.getInstance().miLogin(ITXSession.getMainActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // -18006 and -12 end without calling the listener at all. -102 starts a fresh
                // login with the same listener. 0 goes on to server verification. Any other code
                // reports loginFail(null).
                switch (code) {
                    case -18006:
                    case -12:
                        break;
                    case -102:
                        //重新登录
                        login(loginListener);
                        break;
                    case 0: {
                        // accountInfo is read only on code 0.
                        String uid = accountInfo.getUid();
                        String session = accountInfo.getSessionId();
                        ITXLog.e("小米登录 ---- uid:" + uid);
                        ITXLog.e("小米登录 ---- session:***");
                        Map<String, String> params = new HashMap<>();
                        params.put("xm_uid", uid);
                        params.put("xm_session", session);
                        params.put("sdk_type", "xiaomi");
                        // Sends the Xiaomi uid and session to the backend, tagged with sdk_type
                        // "xiaomi". The caller hears success or failure only from this result.
                        BGLoginManager.getInstance().chLogin(params, new BGLoginListener() {
                            @Override
                            public void loginSuccess(BGLoginInfo info) {
                                ITXLog.e("小米 ---- 登录验证成功");
                                if (loginListener != null) {
                                    loginListener.loginSuccess(ITXUtils.entityExchange(info));
                                }
                            }

                            @Override
                            public void loginFail(String errorInfo) {
                                ITXLog.e("小米 ---- 登录失败：" + errorInfo);
                                if (loginListener != null) {
                                    loginListener.loginFail(errorInfo);
                                }
                            }
                        });
                        break;
                    }
                    default:
                        if (loginListener != null) {
                            loginListener.loginFail(null);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 创建订单后调起小米支付
     */
    public static void chPay(BGOrderInfo orderInfo) {
        // Static, so it uses no instance state. The order must be created on the backend first;
        // Xiaomi payment starts only when errorCode is "200".
        BGPayAction.order(orderInfo, "xiaomi", new BGSDKListener() {
            @Override
            public void onFinish(Map<String, Object> map, String errorCode) {
                if (errorCode.equals("200")) {
                    // Expects "data" to hold a JSONObject; the backend order_id becomes the Xiaomi
                    // cpOrderId.
                    String orderId = ((JSONObject) map.get("data")).optString("order_id");
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setCpOrderId(orderId);
                    miBuyInfo.setCpUserInfo("");
                    miBuyInfo.setAmount(orderInfo.getMoney() / 100);
                    Bundle bundle = new Bundle();
                    bundle.putString("balance", "0");
                    bundle.putString("vip", "0");
                    // balance, vip and partyName are fixed to "0", and the serverName key carries
                    // the server id.
                    bundle.putString("lv", orderInfo.getRoleLevel());
                    bundle.putString("partyName", "0");
                    bundle.putString("roleName", orderInfo.getRoleName());
                    bundle.putString("roleId", orderInfo.getRoleId());
                    bundle.putString("serverName", orderInfo.getServerId());
                    miBuyInfo.setExtraInfo(bundle);
                    MiCommplatform.getInstance().miUniPay(BGSession.getMainActivity(), miBuyInfo,
                            new OnPayProcessListener() {
                                @Override
                                public void finishPayProcess(int code) {
                                    // Each pay result is only logged; nothing reaches the game
                                    // from this callback.
                                    switch (code) {
                                        case -18006:
                                            ITXLog.e("小米 --- 购买中");
                                            break;
                                        case 0:
                                            ITXLog.e("小米 --- 购买成功");
                                            break;
                                        case -18004:
                                            ITXLog.e("小米 --- 购买取消");
                                            break;
                                        case -18003:
                                            ITXLog.e("小米 --- 购买失败");
                                            break;
                                        default:
                                            ITXLog.e("小米 --- 购买失败，未知错误");
                                            break;
                                    }
                                }
                            });
                } else {
                    // On failure the backend message under "msg" is logged, and no payment is
                    // started.
                    String msg = (String) map.get("msg");
                    ITXLog.e("创建订单失败：" + msg);
                }
            }
        });
    }

    @Override
    public void exit(ITXExitGameListener exitGameListener) {
        MiCommplatform.getInstance().miAppExit(BGSession.getMainActivity(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 calls onExitFinish; any other code leaves the game running with
                // no callback.
                if (code == 10001) {
                    exitGameListener.onExitFinish(null);
                }
            }
        });
    }

    @Override
    public void reportData(ITXDataEntity dataEntity) {
        super.reportData(dataEntity);
        // With the ad SDK enabled, role data goes only to the superclass reporting and not to
        // Xiaomi.
        if (isChange) {
            return;
        }
        RoleData data = new RoleData();
        data.setLevel(dataEntity.getRoleLevel());
        data.setRoleId(dataEntity.getRoleId());
        data.setRoleName(dataEntity.getRoleName());
        data.setServerId(dataEntity.getServerId());
        // The zone id reuses the server id, and the zone name takes the server name.
        data.setZoneId(dataEntity.getServerId());
        data.setZoneName(dataEntity.getServerName());
        MiCommplatform.getInstance().submitRoleData(BGSession.getMainActivity(), data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Xiaomi is told of the destroy after the superclass has done its own cleanup.
        MiCommplatform.getInstance().onMainActivityDestory();
    }
}
