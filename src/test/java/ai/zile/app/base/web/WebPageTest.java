package ai.zile.app.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web page screen (/base/web/webview) opens an H5 page of the stand-in; the page's bridge call
 * (getToken) reaches the app and is answered with the signed-in token, and the app's calls reach
 * the page's handlers; a page's buttons open the player at its album and a content list's tasks.
 * Robolectric's WebView runs no script: the test makes the page's calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The web page screen opened by its route at a page of the stand-in; the page is loaded. */
    private static ActivityController<AppWebViewActivity> open(String page) {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        ARouter.getInstance().build("/base/web/webview").withString("url", page).navigation(BaseApp.getInstance());
        Intent started = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppWebViewActivity> controller = Robolectric.buildActivity(AppWebViewActivity.class, started).setup();
        assertEquals(page, shadowOf(BaseApp.getInstance().getGlobalWebView()).getLastLoadedUrl());
        return controller;
    }

    /** The loaded page's source. */
    private static String source() throws Exception {
        try (InputStream in = new URL(shadowOf(BaseApp.getInstance().getGlobalWebView()).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A call of the page's script through the page bridge (_dsbridge), with its argument as JSON. */
    private static Object pageCall(String method, String argument) throws Exception {
        Object bridge = shadowOf(BaseApp.getInstance().getGlobalWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return call.invoke(bridge, method, "{\"data\":" + argument + "}");
    }

    /** The argument the page's button passes to this bridge method (a script object literal, as JSON). */
    private static String buttonArgument(String html, String method) throws Exception {
        Matcher button = Pattern.compile("call\\(\"" + method + "\", (\\{[^}]*\\})\\)").matcher(html);
        assertTrue(button.find());
        return new JSONObject(button.group(1)).toString();
    }

    @Test
    public void routeOpensThePageAndItsBridgeCallReachesTheApp() throws Exception {
        PrefUtils.setAccessToken("token-of-the-signed-in-user");
        String page = StubServer.baseUrl() + "/files/bridge-token.html";
        ActivityController<AppWebViewActivity> controller = open(page);
        DWebView webView = BaseApp.getInstance().getGlobalWebView();
        ShadowWebView shadow = shadowOf(webView);
        ScreenShot.write(controller.get(), null, "web-page");

        assertTrue(source().contains("call(\"getToken\", null)"));
        assertEquals("token-of-the-signed-in-user", pageCall("getToken", "null"));

        // The page has loaded: the screen's call to the page's stopAudio handler, held until then, runs.
        shadow.getWebViewClient().onPageFinished(webView, page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"method\":\"stopAudio\""));
        controller.pause().stop().destroy();
    }

    @Test
    public void pageButtonsOpenThePlayerAndATaskList() throws Exception {
        ActivityController<AppWebViewActivity> controller = open(StubServer.baseUrl() + "/files/bridge-open.html");
        String html = source();

        pageCall("openPlayer", buttonArgument(html, "openPlayer"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        JSONObject album = new JSONObject(player.getStringExtra("WebMsg"));
        assertEquals("201", album.getString("albumId"));
        assertEquals(1, album.getInt("audioIndex"));

        pageCall("openTaskDetail", buttonArgument(html, "openTaskDetail"));
        Intent tasks = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals(1001, tasks.getIntExtra("contentListId", 0));
        assertEquals("Songs week", tasks.getStringExtra("scheduleName"));
        assertFalse(tasks.getBooleanExtra("isLocal", true));
        controller.pause().stop().destroy();
    }
}
