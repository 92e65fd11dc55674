/*
 * Connects the MYXChannelSDK channel SDK to the AllMainRequest framework as a lazily created
 * singleton. The constructor starts the TT and KS reporters and registers one listener, which
 * turns channel callbacks into calls on getTargetsdkListener(). Login is a chain of steps.
 * doThirdLogin asks the channel SDK to log in, onLoginResult stores uid and token and sends the
 * uid for a server check, and loadData2 reports the result using those stored values. Role info
 * passed to sdkRoleInfo is kept in roles, which the payment methods and the five-minute online
 * timer read later.
 */
package com.fenlerio.sdkall.sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fenlerio.sdk.MYXChannelListener;
import com.fenlerio.sdk.MYXChannelSDK;
import com.fenlerio.sdk.inner.base.LoginResult;
import com.fenlerio.sdk.inner.base.RegResult;
import com.fenlerio.sdk.inner.platform.SDKTools;
import com.fenlerio.sdk.inner.utils.ThirdUtils;
import com.fenlerio.sdkall.constants.Constants;
import com.fenlerio.sdkall.entity.Args;
import com.fenlerio.sdkall.entity.CallbackInfo;
import com.fenlerio.sdkall.entity.ChargeResult;
import com.fenlerio.sdkall.entity.LSPayInfo;
import com.fenlerio.sdkall.entity.RegData;
import com.fenlerio.sdkall.entity.RoleInfos;
import com.fenlerio.sdkall.frame.AllMainRequest;
import com.fenlerio.sdkall.listener.OnThirdSdkListener;
import com.fenlerio.sdkall.response.LoginResponse;
import com.fenlerio.sdkall.response.Response;
import com.fenlerio.sdkall.utils.LogUtil;
import com.fenlerio.sdkall.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LeiShenRequest  extends AllMainRequest {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static LeiShenRequest instance;
    /**
     * uid and token are set in onLoginResult and read in loadData2; nothing in this class clears
     * them.
     */
    private String uid;
    private String token;
    private String orderId;
    /**
     * Last role info given to sdkRoleInfo. doThirdPay, pay and the online timer dereference it, so
     * it must be set before they run or they throw NullPointerException.
     */
    private RoleInfos roles;

    private final MYXChannelSDK sdk = MYXChannelSDK.getInstance();

    private LeiShenRequest(Context mCtx) {
        super(mCtx);
        // Starts the TT and KS reporters; GDT is started only through initApp1, which is not
        // called here.
        ThirdUtils.initApp2(mCtx);
        SDKTools.setDEBUG(false);
        Constants.getInstance().setDebug(false);
        Constants.getInstance().setLogFalg(false);

        sdk.wdSetListener(new MYXChannelListener() {

            @Override
            public void onResult(int tag, String msg) {
                // -1, -2 and -3 are forwarded to the target listener with the fixed codes -12, -26
                // and -36. -4 (logout) and -5 (user info upload) are only logged, and any other
                // tag is ignored.
                switch (tag) {
                    case -1:
                        Log.e("tag", "初始化失败，msg：" + msg);
                        getTargetsdkListener().onInitFail("初始化失败", -12);
                        break;
                    case -2:
                        Log.e("tag", "登录失败，msg：" + msg);
                        getTargetsdkListener().onLoginFail("登录失败", -26);
                        break;
                    case -3:
                        Log.e("tag", "支付失败，msg：" + msg);
                        getTargetsdkListener().onPayFail("支付失败，" + msg, -36);
                        break;
                    case -4:
                        Log.e("tag", "注销失败，msg：" + msg);
                        break;
                    case -5:
                        Log.e("tag", "上传用户信息失败，msg：" + msg);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onInit() {
                getTargetsdkListener().onInitSucces();
            }

            @Override
            public void onLoginResult(LoginResult loginResult) {
                uid = loginResult.getUid();
                token = loginResult.getToken();
                // The fields are set first because checkToken sends only the uid; the token
                // reaches the caller later, through loadData2.
                checkToken(uid);
            }

            @Override
            public void onPayResult(String orderID) {
                getTargetsdkListener().onPaySuccess(orderID);
            }

            @Override
            public void onLogout() {
                getTargetsdkListener().onLogoutSuccess();
            }

            @Override
            public void exit(int i) {
                // The exit code is ignored; every exit callback reports success.
                getTargetsdkListener().onExitSuccess();
            }

            @Override
            public void onIDVerification() {

            }

            @Override
            public void onEnterGameResult() {
                LogUtil.log("update role info success");
            }

            @Override
            public void onRegResult(RegResult regResult) {
                // Only the user ID is copied from the registration result.
                RegData data = new RegData();
                data.setUserId(regResult.getUserId());
                LogUtil.log("login data-->" + data.toString());
                regSuccess(data);
            }
        });
    }


    public static LeiShenRequest getInstance(Context mCtx) {
        LogUtil.log("------- QuanYouRequest getInstance -------");
        // There is no synchronization, so the check assumes a single calling thread. Once the
        // instance exists, contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new LeiShenRequest(mCtx);
        }
        return instance;
    }

    @Override
    public String getSDKVersionName() {
        return "1.0.0";
    }

    @Override
    public String getTargetPlatgormId() {
        return "1";
    }

    @Override
    public void doThridInit(OnThirdSdkListener listener) {
        LogUtil.log("------- LeiShenRequest initTT --------");
        // The verify flags come from the platform info and are set before wdInital. Its outcome
        // arrives through the listener's onInit or through onResult with tag -1, and the listener
        // argument here is not used.
        sdk.setLoginVerified(getplatformInfo().login_verified);
        sdk.setPayVerified(getplatformInfo().pay_verified);
        sdk.wdInital(mCtx, Utils.getMeTaData(mCtx, "ls_appkey"), Utils.getMeTaData(mCtx, "ls_appkey"));
    }

    @Override
    public void doThirdLogin(OnThirdSdkListener listener) {
        LogUtil.log("--------- LeiShenRequest login --------");
        // Login is posted through the SDK's main-thread runner. The result arrives later, in
        // onLoginResult or in onResult with tag -2.
        sdk.wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                sdk.wdLogin();
            }
        });
    }

    private void checkToken(String uid){
        Args args = new Args();
        // The server check receives only the uid, wrapped in JSON, and never the token.
        args.args = getJsonStr(uid);
        checkTokenByServer(args);
    }

    private String getJsonStr(String uid) {
        String json = "";
        // For uid "1001" this builds {"sdk_uid":"1001"}; if put throws, the empty string set above
        // is returned instead.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sdk_uid", uid);
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void loadEmptyData2(int what, Response o) {
        // An empty response only closes the dialog and logs; no listener callback is made.
        hideDialog();
        LogUtil.log("loadEmptyData response code:" + o.getCode() + " | msg:" + o.getMsg() + " | what:" + what);

    }

    @Override
    public void loadData2(int what, Response o) {
        hideDialog();
        LogUtil.log("----------- TargetRequest callback -----------");
        LogUtil.log("response code:" + o.getCode() + " | msg:" + o.getMsg() + " | what:" + what);
        // The cast assumes a LoginResponse and throws ClassCastException for any other type; the
        // data is read before the code check.
        LoginResponse loginResponse = (LoginResponse) o;
        CallbackInfo callbackInfo = loginResponse.getData();
        // Code 1 means the server accepted the login, and the callback then gets platform ID "1"
        // plus the stored uid and token. Any other code goes to onLoginFail with the server's
        // message and code.
        if (o.getCode() == 1) {
            // 登录成功
            callbackInfo.platform_id = getTargetPlatgormId();
            callbackInfo.user_id = uid;
            callbackInfo.token = token;
            getTargetsdkListener().onLoginSuccess(callbackInfo);
        } else {
            getTargetsdkListener().onLoginFail(o.getMsg(),o.getCode());
        }
    }

    @Override
    public void doThridLogout(OnThirdSdkListener listener) {
        // Logout runs on the main thread. Success comes back through onLogout, while failure comes
        // back as onResult tag -4, which is only logged.
        sdk.wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                sdk.wdLogout();
            }
        });
    }

    @Override
    public void showFlaot(Activity currentAct) {

    }

    @Override
    public void hideFlaot(Activity currentAct) {

    }

    @Override
    public void doThirdPay(final LSPayInfo payInfo, final ChargeResult chargeResult, final OnThirdSdkListener listener) {
        // A null payInfo only shows a toast. chargeResult is used without a null check, so it must
        // be non-null whenever payInfo is.
        if (payInfo != null) {
            // orderId keeps the server order number, which is also sent below as the CP order.
            orderId = chargeResult.order_number;
            sdk.wdRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // These values are read only when the runnable executes on the main thread, so
                    // roles must be set by then.
                    String price = payInfo.getMoney();
                    String serverName = roles.getServerName();
                    String serverID = roles.getServerId();
                    String roleName = roles.getRoleName();
                    String roleID = roles.getRoleId();
                    String roleLevel = roles.getRoleLevel();
                    String goodsName = chargeResult.getGoods_name();
                    String goodsID = payInfo.getMoney();
                    String cpOrder = chargeResult.order_number;
                    String extendstr = payInfo.getCallBackStr();
                    sdk.wdPay(price, serverName, serverID, roleName, roleID, roleLevel, goodsName, goodsID, cpOrder, extendstr);
                }
            });
        } else {
            Toast.makeText(mCtx, "支付信息为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pay(final LSPayInfo payInfo) {
        // Unlike doThirdPay, this calls wdPay on the caller's thread. It takes the goods name from
        // getGameGold and the CP order from payInfo itself.
        if (payInfo != null) {
            String price = payInfo.getMoney();
            String serverName = roles.getServerName();
            String serverID = roles.getServerId();
            String roleName = roles.getRoleName();
            String roleID = roles.getRoleId();
            String roleLevel = roles.getRoleLevel();
            String goodsName = payInfo.getGameGold();
            String goodsID = payInfo.getMoney();
            String cpOrder = payInfo.getCpOrderId();
            String extendstr = payInfo.getCallBackStr();
            sdk.wdPay(price, serverName, serverID, roleName, roleID, roleLevel, goodsName, goodsID, cpOrder, extendstr);
        } else {
            Toast.makeText(mCtx, "支付信息为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doThridExit(OnThirdSdkListener listener) {
        // Exit is reported as successful at once, with no channel SDK call.
        listener.onExitSuccess();
    }

    @Override
    public boolean isexitbyExitView() {
        return false;
    }

    @Override
    public void sdkRoleInfo(RoleInfos roleInfo) {
        // The parent call runs even for null input; only the local handling returns early.
        super.sdkRoleInfo(roleInfo);
        if(roleInfo == null){
            return ;
        }
        // roles is replaced before the type check, so an unknown type or a null server ID still
        // changes what payments and the timer read.
        roles = roleInfo;

        switch (roleInfo.getInfoType()) {
            /**
             * 创建角色的回调
             */
            case 0:
                // Each case skips its channel and reporter calls when the server ID is null.
                if(roleInfo.getServerId() != null)
                {
                    sdk.wdCreateGameRole(
                            roleInfo.getServerId(),
                            roleInfo.getRoleId(),
                            roleInfo.getRoleName());

                    ThirdUtils.onEventCreateGameRole(roleInfo.getRoleId(), roleInfo.getRoleName());
                }
                break;
            /**
             * 传完整角色信息时候调用。
             */
            case 1:
                if(roleInfo.getServerId() != null)
                {
                    sdk.wdEnterGame(
                            roleInfo.getServerId(),
                            roleInfo.getRoleId(),
                            roleInfo.getRoleName());
                    // Entering the game restarts the online reporter, so repeated enter events
                    // keep a single timer.
                    doCountDownTime();
                }
                break;
            /**
             * 角色升级时调用
             */
            case 2:
                if(roleInfo.getServerId() != null)
                {
                    // The level must be numeric: "12" becomes 12, while null or "Lv12" throws
                    // NumberFormatException.
                    ThirdUtils.onEventUpdateLevel(Integer.parseInt(roleInfo.getRoleLevel()));
                }
                break;
            default:
                // Types other than 0, 1 and 2 are only logged.
                LogUtil.log("The InfoType is null");

        }

    }

    /**
     * Holds the online reporter; doCountDownTime replaces it and sdkDestroy cancels it.
     */
    private Timer timer;

    // 每5分钟上报一次在线状态
    private void doCountDownTime(){
        // The old timer is cancelled first so only one reporting thread stays alive. A cancelled
        // Timer cannot be rescheduled, so a new one is created each time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first report runs immediately (delay 0), then every 5*60*1000 = 300000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // roles is read on every tick, on the Timer's background thread, so each report
                // uses the latest role info.
                sdk.online(roles.getRoleId(), roles.getRoleName());
            }
        }, 0, 5*60*1000);
    }

    @Override
    public void sdkSwitchUser() {
        // Switching user only reports logout success; the channel SDK is not asked to log out.
        getTargetsdkListener().onLogoutSuccess();
    }

    @Override
    public void setcurrentmCtx(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        sdk.onActivityResume(activity);
        // Forwards to the channel SDK first, then to the reporters, where only KS acts because
        // GDT's resume has an empty body.
        ThirdUtils.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        sdk.onActivityPause(activity);
        ThirdUtils.onPause(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void sdkDestroy() {
        // The timer is cancelled before the SDK's destroy hook, so no further online report is
        // scheduled.
        if (timer != null) {
            timer.cancel();
        }
        sdk.onActivityDestroy();
    }

    @Override
    public void onReStart(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
}
