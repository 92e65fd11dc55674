package com.fenlerio.sdk;

import com.fenlerio.sdk.inner.base.LoginResult;
import com.fenlerio.sdk.inner.base.RegResult;

/** Stand-in for the LeiShen channel SDK's listener: the callbacks that LeiShenRequest implements. */
public interface MYXChannelListener {
    /** A negative tag is a failure: -1 init, -2 login, -3 pay, -4 logout, -5 role upload. */
    void onResult(int tag, String msg);

    void onInit();

    void onLoginResult(LoginResult loginResult);

    void onPayResult(String orderID);

    void onLogout();

    void exit(int i);

    void onIDVerification();

    void onEnterGameResult();

    void onRegResult(RegResult regResult);
}
