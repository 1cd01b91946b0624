/*
 * Connects the Mimo ad SDKs to the ITXAdDefaultChannel contract. appInit starts both MimoSdk and
 * the MiMoNewSdk mediation layer from channel parameters, and mainInit queues runtime permissions
 * before handing over to the base class. Each doChSplash, doChBanner, doChInter and doChReward
 * call reads a position ID from BGCHParams, loads one ad with a fixed MMAdConfig and shows it when
 * it arrives. Each SDK callback becomes a numeric event on the ITXAdListener through sendCallback.
 * Loaders and overlay containers are kept in fields between calls, so a new request first clears
 * the previous container, and onDestroy drops loaders tied to the old activity.
 */
package com.prisara.ad.channel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bg.adsdk.init.BGAdInitManager;
import com.bg.sdk.common.BGCHParams;
import com.bg.sdk.common.BGSession;
import com.bg.sdk.common.helper.BGDeviceHelper;
import com.bg.sdk.common.helper.BGUIHelper;
import com.prisara.ad.common.ITXAdDefaultChannel;
import com.prisara.ad.common.ITXAdLog;
import com.prisara.ad.listener.ITXAdListener;
import com.prisara.union.listener.ITXInitListener;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds the loader and view state for every ad type, so repeated requests of one type
 * share and replace that state.
 */
public class ITXAd3rdChannel extends ITXAdDefaultChannel {

    private boolean isFirstReward = true;
    public ITXAd3rdChannel() {
        channelInfo = "XiaoMi --- ADSDK --- 1.7.0";
    }

    @Override
    public void appInit(Application app) {
        super.appInit(app);
        MimoSdk.init(app);
        String xiaomiappid = BGCHParams.getParams("XIAO_Mi_APPID");
        String appName = BGDeviceHelper.getAppName(app);
        ITXAdLog.d("XIAO_Mi_ID:" + xiaomiappid + " appName:" + appName);
        boolean isDebug = "1".equals(BGCHParams.getParams("IS_DEBUG"));
        boolean isTest = "1".equals(BGCHParams.getParams("IS_TEST"));
        // Both SDKs get the same debug and staging flags, so they run in the same mode.
        MimoSdk.setDebugOn(isDebug);
        MimoSdk.setStagingOn(isTest);
        // Initialisation finishes asynchronously and the listener only logs, so this class does
        // not hold back ad requests made before onSuccess.
        MiMoNewSdk.init(app, xiaomiappid, appName, new MIMOAdSdkConfig.Builder()
                .setDebug(isDebug)
                .setStaging(isTest)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                ITXAdLog.d("小米广告初始化成功");
            }

            @Override
            public void onFailed(int errorCode) {
                ITXAdLog.e("初始化失败 errorCode: " + errorCode);
            }
        });
    }

    @Override
    public void mainInit(Activity mainActivity, int screenOrientation, ITXInitListener listener) {

        BGAdInitManager.getInstance().setExtraListener((value)->{
            // The value is cast to boolean, so the manager must deliver a Boolean. A false result
            // is only logged and does not stop initialisation.
            boolean result = (boolean) value;
            if (!result){
                ITXAdLog.e("申请读取外部存储权限失败。");
            }
        });
        // getPermissionList reads BGSession.getMainActivity(), so the session's main activity must
        // already be set when mainInit runs.
        List<String> permissionList = getPermissionList();
        BGAdInitManager.getInstance().addRequestPermission(permissionList);
        super.mainInit(mainActivity,screenOrientation,listener);
    }

    /**
     * Builds the list of permissions not yet granted. Below API 23 it returns an empty list. From
     * API 23 each of the three permissions that is not granted is added. For example, with phone
     * state granted and storage denied, the list is just WRITE_EXTERNAL_STORAGE.
     */
    private List<String> getPermissionList(){
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            int phoneState = BGSession.getMainActivity().checkSelfPermission("android.permission.READ_PHONE_STATE");
            int storageState = BGSession.getMainActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            int internetState = BGSession.getMainActivity().checkCallingOrSelfPermission("android.permission.INTERNET");
            if (phoneState != PackageManager.PERMISSION_GRANTED) {
                permissionList.add("android.permission.READ_PHONE_STATE");
            }
            if (storageState != PackageManager.PERMISSION_GRANTED) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (internetState != PackageManager.PERMISSION_GRANTED) {
                permissionList.add("android.permission.INTERNET");
            }

        }
        return permissionList;
    }

    //开屏
    private MMAdSplash mmAdSplash;
    /**
     * Overlay holding the inflated splash layout, kept so the next request and the close callbacks
     * can remove it.
     */
    private RelativeLayout mSplashRl;
    @Override
    public void doChSplash(Activity activity,final ITXAdListener listener) {
        // The decor view is the window's root, so the overlay covers the whole window rather than
        // only the content area.
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
        if (mSplashRl != null) {
            //防止多次开屏，做一次清理
            contentView.removeView(mSplashRl);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        mSplashRl = new RelativeLayout(activity);
        final ViewGroup splashView = (ViewGroup) LayoutInflater.from(activity).inflate(BGUIHelper.layoutID("biguo_ad_activity_splash_ad"), null);
        mSplashRl.addView(splashView,lp);
        contentView.addView(mSplashRl);

        // The splash loader is built with SPLASH_POS_ID and this activity, then reused until
        // onDestroy. onCreate is still called on every request.
        if (mmAdSplash == null) {
            mmAdSplash = new MMAdSplash(activity, BGCHParams.getParams("SPLASH_POS_ID"));
        }
        mmAdSplash.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Splash timeout in milliseconds: 5 * 1000 = 5000.
        adConfig.splashAdTimeOut = 5 * 1000;
        adConfig.setSplashActivity(activity);
        // The SDK gets the decor view as its container, not mSplashRl, and the callbacks remove
        // only mSplashRl.
        adConfig.setSplashContainer(contentView);
        mmAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                // Skip and dismiss both remove the overlay and send 100002, so the listener sees
                // the same end event however the splash closes. Show and click leave the overlay
                // up.
                contentView.removeView(mSplashRl);
                sendCallback(listener,100002);
            }

            @Override
            public void onError(MMAdError mmAdError) {
                // A load or show error also removes the overlay, so a failed splash does not leave
                // the placeholder layout on screen.
                contentView.removeView(mSplashRl);
                sendCallback(listener,100004,"错误码：" + mmAdError.errorCode + " 错误信息：" + mmAdError.errorMessage);
            }

            @Override
            public void onAdShow() {
                sendCallback(listener,100001);
            }

            @Override
            public void onAdClicked() {
                sendCallback(listener,100003);
            }

            @Override
            public void onAdDismissed() {
                contentView.removeView(mSplashRl);
                sendCallback(listener,100002);
            }
        });
    }

    //banner
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    /**
     * Overlay for the banner layout. It is replaced on the next doChBanner, not on dismissal.
     */
    private RelativeLayout mBannerRl;
    @Override
    public void doChBanner(Activity activity,final ITXAdListener listener) {
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
        // On a repeat call the old container and the old banner ad are both removed first, so this
        // instance keeps at most one banner container in the window.
        if (mBannerRl != null) {
            //防止多次展示banner，做一次清理
            contentView.removeView(mBannerRl);
            removeBannerAd();
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with these two rules places the banner layout at the bottom centre of
        // mBannerRl.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mBannerRl = new RelativeLayout(activity);
        final ViewGroup bannerView = (ViewGroup) LayoutInflater.from(activity).inflate(BGUIHelper.layoutID("biguo_ad_activity_banner"), null);
        mBannerRl.addView(bannerView, lp);
        contentView.addView(mBannerRl);

        String bannerId = BGCHParams.getParams("BANNER_POS_ID");
        // Unlike splash, interstitial and reward, a new MMAdBanner is created on every call with
        // the current activity.
        mAdBanner = new MMAdBanner(activity, bannerId);
        mAdBanner.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The inflated banner layout, not mBannerRl, is the container the SDK fills.
        adConfig.setBannerContainer(bannerView);
        adConfig.setBannerActivity(activity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {


            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                ITXAdLog.d("Banner加载中 list 大小：" + (list == null ? 0 : list.size()));
                // Only the first ad in the list is shown. A null or empty list sends no event to
                // the listener.
                if (list!=null&&list.size()>0){
                    // Stored so that removeBannerAd and onDestroy can destroy it.
                    mBannerAd = list.get(0);
                    ITXAdLog.d("===========开始banner显示=========");
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            sendCallback(listener,100001);
                        }

                        @Override
                        public void onAdClicked() {
                            sendCallback(listener,100003);
                        }

                        @Override
                        public void onAdDismissed() {
                            // Dismissal only reports 100002. The container stays until the next
                            // doChBanner removes it.
                            sendCallback(listener,100002);
                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMessage) {
                            sendCallback(listener,100004,"banner渲染失败，错误码 " + errorCode + " 错误信息 " + errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // A load failure is both logged and reported as 100004, with the SDK's code and
                // message in the text.
                ITXAdLog.e("获取banner失败，错误码 " + mmAdError.errorCode + " 错误信息 " + mmAdError.errorMessage);
                sendCallback(listener,100004,"banner加载失败，错误码 " + mmAdError.errorCode + " 错误信息 " + mmAdError.errorMessage);
            }
        });

    }

    //插屏
    private InterstitialAd mInterstitialAd;
    private MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    @Override
    protected void doChInter(Activity activity, final ITXAdListener listener) {
        // The loader is created once with the application context and reused until onDestroy
        // clears it. onCreate runs before every load.
        if (mmAdFullScreenInterstitial == null) {
            mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(activity.getApplicationContext(), BGCHParams.getParams("INTERSTITIAL_POS_ID"));
        }
        mmAdFullScreenInterstitial.onCreate();
        //配置MMAdConfig
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        // The config carries the current activity, while the loader itself holds only the
        // application context.
        mmAdConfig.setInsertActivity(activity);
        mmAdFullScreenInterstitial.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                sendCallback(listener,100004,"错误码:" + mmAdError.errorCode + ", 错误信息:" + mmAdError.errorMessage);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad is reported as 100004 with code 0, so a load that returns no ad still
                // reaches the listener as an error.
                if (ad == null) {
                    sendCallback(listener,100004,"错误码:0 , 错误信息: 无广告.");
                    return;
                }
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        sendCallback(listener,100001);
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        sendCallback(listener,100003);
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                         sendCallback(listener,100006);
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        sendCallback(listener,100002);
                    }

                    // Skipping sends the same 100002 as closing. Only a fully played video sends
                    // 100006.
                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        sendCallback(listener,100002);
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errCode, String errMsg) {
                        sendCallback(listener,100004,"渲染失败. 错误码:" + errCode + ", 错误信息:" + errMsg);
                    }

                });
                // The ad is shown as soon as it loads, so each doChInter call both fetches and
                // displays one ad.
                ad.showAd(activity);
            }
        });
    }



    //视频
    private MMAdRewardVideo mmAdRewardVideo;
    @Override
    public void doChReward(Activity activity, final ITXAdListener listener) {
        // The reward loader is built once with the application context, and onDestroy does not
        // clear it. The first REWARD_POS_ID read stays in use for this instance. Unlike the
        // interstitial, no onCreate call precedes load.
        if (mmAdRewardVideo == null) {
            mmAdRewardVideo = new MMAdRewardVideo(activity.getApplicationContext(), BGCHParams.getParams("REWARD_POS_ID"));
        }
        //配置MMAdConfig
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        // Reward count and name are fixed in the config and are not read from channel parameters.
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(activity);

        mmAdRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                sendCallback(listener,100004,"激励广告加载失败：错误码："  + mmAdError.errorCode + " 错误信息:" + mmAdError.errorMessage);
            }

            @Override
            public void onRewardVideoAdLoaded(final MMRewardVideoAd mmRewardVideoAd) {
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                        sendCallback(listener,100001);
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                        sendCallback(listener,100003);
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        // Playback errors use the same 100004 code and message text as load
                        // errors, so the event alone does not tell them apart.
                        sendCallback(listener,100004,"激励广告加载失败：错误码："  + mmAdError.errorCode + " 错误信息:" + mmAdError.errorMessage);
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                        sendCallback(listener,100006);
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        sendCallback(listener,100002);
                    }

                    /**
                     * 在此处获得奖励
                     */
                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        // 100007 is the only event that marks a granted reward. The MMAdReward
                        // details are not passed on to the listener.
                        sendCallback(listener,100007);
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                        sendCallback(listener,100002);
                    }

                });
                // As with the interstitial, the ad is shown immediately on load with the activity
                // given to this call.
                mmRewardVideoAd.showAd(activity);
            }
        });
    }


    /**
     * Both overloads drop the event when listener is null. This one sends null as the message.
     */
    private void sendCallback(ITXAdListener listener, int eventType) {
        if (listener != null) {
            listener.onAdEvent(eventType, null);
        }
    }
    private void sendCallback(ITXAdListener listener, int eventType, String msg) {
        if (listener != null) {
            listener.onAdEvent(eventType,msg);
        }
    }

    @Override
    public void removeBannerAd() {
        // The container mBannerRl stays in the window until the next doChBanner removes it.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    private RewardVideoAd mRewardVideoAd;
    private SplashAd mSplashAd;
    @Override
    public void onDestroy() {
        // The base cleanup runs first. Clearing mmAdFullScreenInterstitial and mmAdSplash makes the
        // next doChInter and doChSplash build new loaders for the next activity.
        super.onDestroy();
        // The banner ad is destroyed as in removeBannerAd, while mBannerRl is left in the window.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (mmAdFullScreenInterstitial != null) {
            mmAdFullScreenInterstitial = null;
        }
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
        // With the field cleared, the next doChSplash builds a loader with the then-current
        // activity and SPLASH_POS_ID.
        mmAdSplash = null;
        mRewardVideoAd = null;
    }


}
