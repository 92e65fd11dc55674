/*
 * Two flags filled by AllMainRequest.getplatformInfo from meta-data; each is false unless set
 * true.
 */
package com.fenlerio.sdkall.entity;

public class PlatformInfo {
    public boolean login_verified;
    public boolean pay_verified;
}
