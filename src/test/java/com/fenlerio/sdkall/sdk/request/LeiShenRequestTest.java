/*
 * Checks LeiShenRequest against MYXChannelSDK and the local PlatformServer: each test builds a
 * fresh Game in setUp, drives one feature and asserts on recorded callbacks, server state or log
 * lines.
 */
package com.fenlerio.sdkall.sdk.request;

import static com.fenlerio.sdkall.sdk.request.Game.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlerio.platform.PlatformServer;
import com.fenlerio.sdkall.entity.ChargeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeiShenRequestTest {
    private Game game;
    private LeiShenRequest request;

    @Before
    public void setUp() throws Exception {
        game = new Game();
        request = game.request;
    }

    @Test
    public void initNeedsTheAppKey() throws Exception {
        request.doThridInit(game.listener);
        assertEquals("onInitSucces", game.await("onInit"));
        // With ls_appkey gone from the package meta-data, the second init is expected to fail.
        shadowOf(game.activity.getPackageManager()).getInternalMutablePackageInfo("com.fenlerio.sdkall")
                .applicationInfo.metaData.remove("ls_appkey");
        request.doThridInit(game.listener);
        assertEquals("onInitFail 初始化失败 -12", game.await("onInit"));
    }

    @Test
    public void loginIsCheckedByThePlatformServer() throws Exception {
        game.channel.setAccount("user-1", "token-1");
        request.doThirdLogin(game.listener);
        assertEquals("onLoginSuccess 1 user-1 token-1", game.await("onLogin"));
        assertTrue(logged("AppLog: login user_login true"));
        // An empty uid passes the channel, but the platform server answers code 0 with msg
        // "sdk_uid is empty", expected back as msg then code.
        game.channel.setAccount("", "token-2");
        request.doThirdLogin(game.listener);
        assertEquals("onLoginFail sdk_uid is empty 0", game.await("onLogin"));
        // A null uid stops inside MYXChannelSDK.wdLogin before any server request.
        game.channel.setAccount(null, null);
        request.doThirdLogin(game.listener);
        assertEquals("onLoginFail 登录失败 -26", game.await("onLogin"));
    }

    @Test
    public void firstSignInRegistersWithThePlatformServer() throws Exception {
        // Eleven digits takes the channel's phone-register branch; no other test uses this uid, so
        // the registered set, which Game never clears, still treats it as new.
        game.channel.setAccount("13900000001", "token");
        request.doThirdLogin(game.listener);
        // Registration is posted on a background thread, so the server-side list is polled rather
        // than checked once.
        assertTrue(Game.until(() -> PlatformServer.registered.contains("13900000001")));
        assertTrue(logged("AppLog: register user_phone_regist true", "TurboAgent: register"));
    }

    @Test
    public void payWithPlatformOrder() throws Exception {
        ChargeResult chargeResult = new ChargeResult();
        chargeResult.order_number = "order-1";
        chargeResult.goods_name = "gold pack";
        game.role(1, "1");
        // Game left paying false, so this first attempt gets the channel's unpaid failure.
        request.doThirdPay(Game.payInfo("6"), chargeResult, game.listener);
        assertEquals("onPayFail 支付失败，unpaid -36", game.await("onPay"));
        game.channel.setPaying(true);
        request.doThirdPay(Game.payInfo("6"), chargeResult, game.listener);
        assertEquals("onPaySuccess order-1", game.await("onPay"));
        // The order sent is order-1, not the game's cp-1, and the role comes from the earlier
        // report; "6" reaches TurboAgent as 6.0 through KS.onEventPurchase.
        assertTrue(logged("MYXChannelSDK: wdPay 6 gold pack cpOrder=order-1 role=r1@s1",
                "AppLog: purchase ,,,1,,,true,1", "TurboAgent: pay 6.0"));
        // A null payInfo only raises a toast; no callback is awaited.
        request.doThirdPay(null, chargeResult, game.listener);
        assertEquals("支付信息为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payDirectUsesTheGamesOrder() throws Exception {
        game.channel.setPaying(true);
        game.role(1, "1");
        request.pay(Game.payInfo("6"));
        assertEquals("onPaySuccess cp-1", game.await("onPay"));
        // Without a ChargeResult the game's own cpOrderId and gameGold text are sent.
        assertTrue(logged("MYXChannelSDK: wdPay 6 60 gold cpOrder=cp-1 role=r1@s1"));
    }

    @Test
    public void roleReportsReachChannelAndAdReports() throws Exception {
        request.sdkRoleInfo(null);
        game.role(0, "1");
        assertTrue(logged("MYXChannelSDK: wdCreateGameRole s1 r1 Hero", "AppLog: createGameRole r1",
                "TurboAgent: createRole Hero"));
        game.role(1, "1");
        assertTrue(logged("MYXChannelSDK: wdEnterGame s1 r1 Hero", "MYXChannelSDK: online r1 Hero"));
        // The level is passed as text "12" and reported as the number 12.
        game.role(2, "12");
        assertTrue(logged("AppLog: updateLevel 12", "TurboAgent: upgradeRole 12"));
    }

    @Test
    public void logoutAndSwitchUser() throws Exception {
        game.channel.setAccount("user-2", "token");
        request.doThirdLogin(game.listener);
        game.await("onLogin");
        request.doThridLogout(game.listener);
        assertEquals("onLogoutSuccess", game.await("onLogout"));
        // A second logout while signed out must give the game no callback; idling the looper and
        // then finding no events checks this.
        request.doThridLogout(game.listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.events.isEmpty());
        request.sdkSwitchUser();
        assertEquals("onLogoutSuccess", game.await("onLogout"));
    }

    @Test
    public void exit() throws Exception {
        request.doThridExit(game.listener);
        assertEquals("onExitSuccess", game.await("onExit"));
    }

    @Test
    public void lifecycleAndAdStart() throws Exception {
        // No init is called in this test, so these start-up lines must come from Game's
        // construction.
        assertTrue(logged("AppLog: init appId=123456 channel=sample_channel uriConfig=0 enablePlay=true",
                "TurboAgent: init appId=654321"));
        request.onResume(game.activity);
        request.onPause(game.activity);
        request.sdkDestroy();
        assertTrue(logged("MYXChannelSDK: onActivityResume", "TurboAgent: pageResume Activity",
                "MYXChannelSDK: onActivityPause", "TurboAgent: pagePause Activity", "MYXChannelSDK: onActivityDestroy"));
    }
}
