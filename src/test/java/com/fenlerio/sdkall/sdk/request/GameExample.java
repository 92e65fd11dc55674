/*
 * Runs the whole game flow once against the local platform server, printing every callback and,
 * through ShadowLog.stream, every log line, for reading by eye rather than assertions.
 */
package com.fenlerio.sdkall.sdk.request;

import com.fenlerio.platform.PlatformServer;
import com.fenlerio.sdkall.entity.ChargeResult;
import com.fenlerio.sdkall.entity.LSPayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example game: mvn -q test -Dtest=GameExample -Duid=13800000000 -Dtoken=abc -Dmoney=6
 * runs every job once and prints each callback and log line.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Game game = new Game();
        LeiShenRequest request = game.request;
        // Account and price come from system properties, falling back to the defaults shown.
        game.channel.setAccount(System.getProperty("uid", "13800000000"), System.getProperty("token", "abc"));

        request.doThridInit(game.listener);
        // Each await pumps the main looper until the callback arrives, so later steps see the
        // earlier result; a callback that never comes just yields null after the wait.
        game.await("onInit");
        request.doThirdLogin(game.listener);
        game.await("onLogin");
        game.role(0, "1");
        game.role(1, "1");
        game.role(2, "2");

        LSPayInfo payInfo = Game.payInfo(System.getProperty("money", "6"));
        ChargeResult chargeResult = new ChargeResult();
        chargeResult.order_number = "order-1";
        chargeResult.goods_name = "gold pack";
        request.doThirdPay(payInfo, chargeResult, game.listener);
        // The prefix matches both onPaySuccess and onPayFail; paying stays false as Game left it.
        game.await("onPay");
        request.pay(payInfo);
        game.await("onPay");

        request.onResume(game.activity);
        request.onPause(game.activity);
        request.doThridLogout(game.listener);
        game.await("onLogout");
        request.sdkSwitchUser();
        request.doThridExit(game.listener);
        request.sdkDestroy();
        System.out.println("platform server registered " + PlatformServer.registered);
    }
}
