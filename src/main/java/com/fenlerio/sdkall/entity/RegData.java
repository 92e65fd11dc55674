/*
 * Carries the user id that AllMainRequest.regSuccess posts to the platform server's /reg path.
 */
package com.fenlerio.sdkall.entity;

public class RegData {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RegData{userId=" + userId + "}";
    }
}
