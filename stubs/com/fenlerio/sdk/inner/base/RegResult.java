package com.fenlerio.sdk.inner.base;

/** Stand-in for the channel SDK's registration result. */
public class RegResult {
    private final String userId;

    public RegResult(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
