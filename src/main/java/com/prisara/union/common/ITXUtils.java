/*
 * Converts a verified BGLoginInfo into the ITXLoginEntity given to the game, copying only the user
 * id and token; info must not be null.
 */
package com.prisara.union.common;

import com.bg.sdk.login.BGLoginInfo;
import com.prisara.union.entity.ITXLoginEntity;

/**
 * 联运SDK工具
 */
public class ITXUtils {

    /**
     * 平台验证后的登录信息转成交给游戏的用户信息
     */
    public static ITXLoginEntity entityExchange(BGLoginInfo info) {
        return new ITXLoginEntity(info.getUserId(), info.getToken());
    }
}
