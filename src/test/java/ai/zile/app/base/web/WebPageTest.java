package ai.zile.app.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.stub.server.StubServer;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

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

/**
 * The web page screen (/base/web/webview) opens an H5 page of the stand-in; the page's bridge call
 * (getToken) reaches the app and is answered with the signed-in token, and the app's calls reach
 * the page's handlers. Robolectric's WebView runs no script: the test makes the page's call.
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

    @Test
    public void routeOpensThePageAndItsBridgeCallReachesTheApp() throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setAccessToken("token-of-the-signed-in-user");
        String page = StubServer.baseUrl() + "/files/bridge-token.html";

        ARouter.getInstance().build("/base/web/webview").withString("url", page).navigation(BaseApp.getInstance());
        Intent started = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppWebViewActivity> controller = Robolectric.buildActivity(AppWebViewActivity.class, started).setup();
        DWebView webView = BaseApp.getInstance().getGlobalWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(page, shadow.getLastLoadedUrl());
        ScreenShot.write(controller.get(), null, "web-page");

        String html;
        try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("call(\"getToken\", null)"));
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        assertEquals("token-of-the-signed-in-user", call.invoke(bridge, "getToken", "{\"data\":null}"));

        // The page has loaded: the screen's call to the page's stopAudio handler, held until then, runs.
        shadow.getWebViewClient().onPageFinished(webView, page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"method\":\"stopAudio\""));
        controller.pause().stop().destroy();
    }
}
