/*
 * Callback carrying the init object, which the channels shown pass as their channelInfo text.
 */
package com.prisara.union.listener;

/**
 * 初始化回调
 */
public interface ITXInitListener {
    void onInitFinish(Object initObject);
}
