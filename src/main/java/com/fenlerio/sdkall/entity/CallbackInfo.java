/*
 * Carries a user's platform id, user id and token to OnThirdSdkListener.onLoginSuccess.
 */
package com.fenlerio.sdkall.entity;

public class CallbackInfo {
    public String platform_id;
    public String user_id;
    public String token;
}
