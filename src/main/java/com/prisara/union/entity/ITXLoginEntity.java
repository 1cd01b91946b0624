/*
 * Immutable pair of user id and token handed to the game on a successful login; both are fixed at
 * construction.
 */
package com.prisara.union.entity;

/**
 * 登录验证后交给游戏的用户信息
 */
public class ITXLoginEntity {
    private final String userId;
    private final String token;

    public ITXLoginEntity(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
