package com.fenlerio.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenlerio.sdk.inner.base.LoginResult;
import com.fenlerio.sdk.inner.base.RegResult;
import com.fenlerio.sdk.inner.utils.ThirdUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the LeiShen channel SDK, a sign-in and billing service that is not rebuilt here.
 * It signs in the account set with setAccount, and bills only after a test's own setPaying(true).
 */
public class MYXChannelSDK {
    private static final String TAG = "MYXChannelSDK";
    private static final MYXChannelSDK instance = new MYXChannelSDK();
    private final Set<String> registered = new HashSet<>();
    private MYXChannelListener listener;
    private String uid;
    private String token;
    private boolean signedIn;
    private boolean paying;

    public static MYXChannelSDK getInstance() {
        return instance;
    }

    public void setAccount(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void wdSetListener(MYXChannelListener listener) {
        this.listener = listener;
    }

    public void setLoginVerified(boolean verified) {
    }

    public void setPayVerified(boolean verified) {
    }

    public void wdInital(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onResult(-1, "app key missing");
        } else {
            listener.onInit();
        }
    }

    public void wdRunOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void wdLogin() {
        if (uid == null) {
            listener.onResult(-2, "no account");
            return;
        }
        if (registered.add(uid)) {
            if (uid.matches("\\d{11}")) {
                ThirdUtils.onEventPhoneRegister();
            } else {
                ThirdUtils.onEventRegister();
            }
            listener.onRegResult(new RegResult(uid));
        }
        signedIn = true;
        ThirdUtils.onEventLogin();
        listener.onLoginResult(new LoginResult(uid, token));
    }

    public void wdLogout() {
        if (signedIn) {
            signedIn = false;
            listener.onLogout();
        } else {
            listener.onResult(-4, "not signed in");
        }
    }

    public void wdPay(String price, String serverName, String serverID, String roleName, String roleID,
                      String roleLevel, String goodsName, String goodsID, String cpOrder, String extendstr) {
        Log.d(TAG, "wdPay " + price + " " + goodsName + " cpOrder=" + cpOrder + " role=" + roleID + "@" + serverID);
        if (!paying) {
            listener.onResult(-3, "unpaid");
            return;
        }
        ThirdUtils.onEventPurchase(price);
        listener.onPayResult(cpOrder);
    }

    public void wdCreateGameRole(String serverId, String roleId, String roleName) {
        Log.d(TAG, "wdCreateGameRole " + serverId + " " + roleId + " " + roleName);
    }

    public void wdEnterGame(String serverId, String roleId, String roleName) {
        Log.d(TAG, "wdEnterGame " + serverId + " " + roleId + " " + roleName);
        listener.onEnterGameResult();
    }

    public void online(String roleId, String roleName) {
        Log.d(TAG, "online " + roleId + " " + roleName);
    }

    public void onActivityResume(Activity activity) {
        Log.d(TAG, "onActivityResume");
    }

    public void onActivityPause(Activity activity) {
        Log.d(TAG, "onActivityPause");
    }

    public void onActivityDestroy() {
        Log.d(TAG, "onActivityDestroy");
    }
}
