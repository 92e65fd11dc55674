/*
 * Test harness that plays the game's side against LeiShenRequest under Robolectric: it records
 * every listener callback as one text line, starts the local platform server, and resets shared
 * singletons before each game. Tests drive the request, then use await, until and logged to pump
 * the main looper and wait for results that arrive there.
 */
package com.fenlerio.sdkall.sdk.request;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.fenlerio.platform.PlatformServer;
import com.fenlerio.sdk.MYXChannelSDK;
import com.fenlerio.sdk.inner.utils.ThirdUtils;
import com.fenlerio.sdkall.entity.CallbackInfo;
import com.fenlerio.sdkall.entity.LSPayInfo;
import com.fenlerio.sdkall.entity.RoleInfos;
import com.fenlerio.sdkall.listener.OnThirdSdkListener;
import com.fenlerio.sdkall.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The game's side: an Activity, a fresh LeiShenRequest, and a listener that prints and keeps each callback. */
class Game {
    /**
     * Copy-on-write because await removes from the list while streaming over it; the stream's
     * snapshot iterator never throws ConcurrentModificationException.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final MYXChannelSDK channel = MYXChannelSDK.getInstance();
    final OnThirdSdkListener listener = (OnThirdSdkListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{OnThirdSdkListener.class}, (proxy, method, args) -> {
                String event = method.getName();
                for (Object arg : args == null ? new Object[0] : args) {
                    CallbackInfo info = arg instanceof CallbackInfo ? (CallbackInfo) arg : null;
                    // Example: onLoginSuccess with a CallbackInfo of platform 1, user user-1,
                    // token token-1 becomes "onLoginSuccess 1 user-1 token-1"; onInitFail("x",
                    // -12) becomes "onInitFail x -12".
                    event += " " + (info == null ? arg : info.platform_id + " " + info.user_id + " " + info.token);
                }
                System.out.println("game <- " + event);
                events.add(event);
                return null;
            });
    final LeiShenRequest request;

    Game() throws Exception {
        // The server binds to the port named in platform_url so AllMainRequest's posts reach it;
        // repeat starts return early.
        PlatformServer.start(Uri.parse(Utils.getMeTaData(activity, "platform_url")).getPort());
        // LeiShenRequest keeps its first context: each game starts with a fresh one.
        Field instance = LeiShenRequest.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // MYXChannelSDK is a singleton that outlives each Game, so the paying switch is reset; its
        // account and registered set are not.
        channel.setPaying(false);
        ThirdUtils.initApp1(activity);
        request = LeiShenRequest.getInstance(activity);
        request.setTargetsdkListener(listener);
    }

    void role(int type, String level) {
        RoleInfos role = new RoleInfos();
        role.serverId = "s1";
        role.serverName = "Server 1";
        role.roleId = "r1";
        role.roleName = "Hero";
        role.roleLevel = level;
        role.infoType = type;
        request.sdkRoleInfo(role);
    }

    static LSPayInfo payInfo(String money) {
        LSPayInfo payInfo = new LSPayInfo();
        payInfo.money = money;
        payInfo.gameGold = "60 gold";
        payInfo.cpOrderId = "cp-1";
        return payInfo;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Results posted to the main looper, such as AllMainRequest's server answers, run only
            // when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Takes the first callback that starts with prefix; null when none comes. */
    String await(String prefix) throws InterruptedException {
        String[] found = new String[1];
        // anyMatch stops at the first match and removes it, so a second await with the same prefix
        // gets a later callback.
        until(() -> events.stream().anyMatch(event -> event.startsWith(prefix) && events.remove(found[0] = event)));
        return found[0];
    }

    /** Waits until each "tag: message" line has been logged. */
    static boolean logged(String... lines) throws InterruptedException {
        return until(() -> Arrays.stream(lines).allMatch(line -> ShadowLog.getLogs().stream()
                .anyMatch(item -> line.equals(item.tag + ": " + item.msg))));
    }
}
