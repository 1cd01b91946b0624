/*
 * Single callback through which every ad format reports its events; msg may be null.
 */
package com.prisara.ad.listener;

/**
 * 广告事件回调：100001 展示，100002 关闭，100003 点击，100004 错误，100006 视频播完，100007 奖励
 */
public interface ITXAdListener {
    void onAdEvent(int eventType, String msg);
}
