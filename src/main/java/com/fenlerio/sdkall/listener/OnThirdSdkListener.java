/*
 * Callbacks the game receives from a channel adapter; failure callbacks give the message before
 * the numeric code.
 */
package com.fenlerio.sdkall.listener;

import com.fenlerio.sdkall.entity.CallbackInfo;

/**
 * Implemented by the game and handed in with AllMainRequest.setTargetsdkListener.
 */
public interface OnThirdSdkListener {
    void onInitSucces();

    void onInitFail(String msg, int code);

    void onLoginSuccess(CallbackInfo info);

    void onLoginFail(String msg, int code);

    void onLogoutSuccess();

    void onPaySuccess(String orderId);

    void onPayFail(String msg, int code);

    void onExitSuccess();
}
