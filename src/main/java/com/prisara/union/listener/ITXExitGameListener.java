/*
 * Callback fired when the channel's exit flow finishes, carrying an object the channel chooses.
 */
package com.prisara.union.listener;

/**
 * 退出游戏回调
 */
public interface ITXExitGameListener {
    void onExitFinish(Object exitObject);
}
