/*
 * Keeps a channel adapter's context and game listener, reads switches from the app's meta-data,
 * and talks to the platform server. checkTokenByServer and regSuccess each start one POST on its
 * own thread; the parsed reply is posted to the main looper and routed by type to loadData2 or
 * loadEmptyData2 together with the request's what code. Replies arrive in the order the server
 * answers, not the order of the calls.
 */
package com.fenlerio.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fenlerio.sdkall.constants.Constants;
import com.fenlerio.sdkall.entity.Args;
import com.fenlerio.sdkall.entity.ChargeResult;
import com.fenlerio.sdkall.entity.LSPayInfo;
import com.fenlerio.sdkall.entity.PlatformInfo;
import com.fenlerio.sdkall.entity.RegData;
import com.fenlerio.sdkall.entity.RoleInfos;
import com.fenlerio.sdkall.listener.OnThirdSdkListener;
import com.fenlerio.sdkall.response.LoginResponse;
import com.fenlerio.sdkall.response.Response;
import com.fenlerio.sdkall.utils.Utils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The aggregate SDK's base for a channel: the game hands in its listener, and the channel's
 * platform server requests answer in loadData2 or loadEmptyData2 on the main thread.
 */
public abstract class AllMainRequest {

    protected Context mCtx;
    private OnThirdSdkListener targetsdkListener;
    /**
     * Set by checkTokenByServer and cleared by hideDialog.
     */
    private ProgressDialog dialog;

    public AllMainRequest(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setTargetsdkListener(OnThirdSdkListener listener) {
        targetsdkListener = listener;
    }

    public OnThirdSdkListener getTargetsdkListener() {
        return targetsdkListener;
    }

    public PlatformInfo getplatformInfo() {
        // Utils never returns null here, and getBoolean gives false for a missing key, so an
        // absent flag reads as false.
        Bundle data = Utils.getMetaData(mCtx);
        PlatformInfo info = new PlatformInfo();
        info.login_verified = data.getBoolean("login_verified");
        info.pay_verified = data.getBoolean("pay_verified");
        return info;
    }

    /**
     * Asks the platform server whether the channel's user is valid.
     */
    public void checkTokenByServer(Args args) {
        // A ProgressDialog needs an Activity window, so other contexts get no dialog; a shown one
        // stays until hideDialog dismisses it.
        if (mCtx instanceof Activity) {
            dialog = ProgressDialog.show(mCtx, null, "Loading...");
        }
        // A null args.args fails inside the worker and arrives as a -1 Response, not as an
        // exception here.
        post(Constants.CHECK_TOKEN, "/check_token", args.args);
    }

    /**
     * Reports a channel registration to the platform server.
     */
    public void regSuccess(RegData data) {
        // A null data throws here on the caller's thread; the id is escaped by JSONObject.quote.
        post(Constants.REG, "/reg", "{\"user_id\":" + JSONObject.quote(data.getUserId()) + "}");
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void post(final int what, final String path, final String body) {
        // Bound to the main looper, so answers reach the main thread whichever thread called post.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response response;
                try {
                    // Without platform_url the address becomes "null/check_token", which has no
                    // protocol and throws MalformedURLException, ending as a -1 Response.
                    URL url = new URL(Utils.getMeTaData(mCtx, "platform_url") + path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // The \A delimiter makes next() return the whole body; an empty body, or an
                    // HTTP error status at getInputStream, throws and is caught below.
                    JSONObject json = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    // A missing code throws and so becomes -1; a missing msg is just empty.
                    int code = json.getInt("code");
                    String msg = json.optString("msg");
                    // Only the presence of a data key picks the class, and its content is not
                    // read: {"code":1,"msg":"ok","data":{}} goes to loadData2,
                    // {"code":1,"msg":"ok"} to loadEmptyData2.
                    response = json.has("data") ? new LoginResponse(code, msg) : new Response(code, msg);
                } catch (Exception e) {
                    // Any failure, from address to parsing, gives code -1 with the exception text
                    // as msg.
                    response = new Response(-1, e.toString());
                }
                final Response answer = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer instanceof LoginResponse) {
                            loadData2(what, answer);
                        } else {
                            loadEmptyData2(what, answer);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing unless a channel overrides it.
     */
    public void sdkRoleInfo(RoleInfos roleInfo) {
    }

    public abstract String getSDKVersionName();

    public abstract String getTargetPlatgormId();

    public abstract void doThridInit(OnThirdSdkListener listener);

    public abstract void doThirdLogin(OnThirdSdkListener listener);

    public abstract void loadEmptyData2(int what, Response o);

    public abstract void loadData2(int what, Response o);

    public abstract void doThridLogout(OnThirdSdkListener listener);

    public abstract void showFlaot(Activity currentAct);

    public abstract void hideFlaot(Activity currentAct);

    public abstract void doThirdPay(LSPayInfo payInfo, ChargeResult chargeResult, OnThirdSdkListener listener);

    public abstract void pay(LSPayInfo payInfo);

    public abstract void doThridExit(OnThirdSdkListener listener);

    public abstract boolean isexitbyExitView();

    public abstract void sdkSwitchUser();

    public abstract void setcurrentmCtx(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void sdkDestroy();

    public abstract void onReStart(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity activity, Intent intent);
}
