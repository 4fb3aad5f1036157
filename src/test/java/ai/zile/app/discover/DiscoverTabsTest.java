/*
 * Tests two discover pages, each hosted by host in a bare AppCompatActivity rather than reached
 * through the main screen. Each test first calls MainFlow.loggedIn, which points the app's API and
 * H5 base URLs at StubServer. The H5 page is resolved by its ARouter route, and the test waits for
 * the web view's first loaded URL. The course shop is built directly, its update prompt is closed,
 * and the coupon dialog that follows is confirmed.
 */
package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;
import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.discover.main.DiscoverFragment;
import ai.zile.app.discover.main.DiscoverFragment2;
import ai.zile.app.login.LoginFlow;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Dialog;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The discover tabs that nothing in this version opens: the course shop by its class, the
 * H5 discover tab by its route, each in an activity of the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverTabsTest {

    /**
     * commitNow runs the add synchronously, so the fragment's view exists when the caller reads it
     * right after this returns.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void h5DiscoverPageLoadsByRoute() {
        MainFlow.loggedIn("13900000107");
        // navigation() returns the route's target instance, so the cast holds only while this path
        // is registered as a fragment.
        Fragment page = (Fragment) ARouter.getInstance().build("/discover/fragment/discover").navigation();
        assertTrue(page instanceof DiscoverFragment2);
        host(page);

        WebView web = page.getView().findViewById(ai.zile.app.discover.R.id.webView);
        // Loading may happen after the view is created, hence the wait. The expected value is the
        // H5 base set by loggedIn, baseUrl + "/index.html#", followed by "index".
        Waiting.until(() -> ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web)).getLastLoadedUrl() != null);
        assertEquals(StubServer.baseUrl() + "/index.html#index", ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // the page fixes its root to the screen's size: that of the picture
    public void courseShopListsTheCoursesAndHandsOutTheCouponAfterTheUpdatePrompt() throws Exception {
        MainFlow.loggedIn("13900000108");
        PrefUtils.setAppStartStatus(true);
        // Granted before the fragment is created, so permission checks the page makes while
        // starting already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppCompatActivity shop = host(new DiscoverFragment());
        MainFlow.shown(shop, "Bilingual course");

        // Closing the update prompt lets the page ask for coupons; the one coupon comes up alone.
        Waiting.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        LoginFlow.click(ShadowDialog.getLatestDialog().findViewById(ai.zile.app.update.R.id.btn_close));
        // The update prompt is still the latest dialog until the coupon dialog replaces it; only
        // the coupon dialog has btnConfirm.
        Waiting.until(() -> ShadowDialog.getLatestDialog().findViewById(ai.zile.app.discover.R.id.btnConfirm) != null);
        Dialog coupon = ShadowDialog.getLatestDialog();
        // The coupon's text may be bound after the dialog is already showing.
        Waiting.until(() -> !MainFlow.withText(coupon.getWindow().getDecorView(), "Welcome coupon").isEmpty());
        ScreenShot.write(shop, coupon, "discover-coupon");
        LoginFlow.click(coupon.findViewById(ai.zile.app.discover.R.id.btnConfirm));
        // Confirming should start an activity whose "url" extra is the coupon list page.
        assertEquals(H5Urls.PageUrls.couponListUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        ScreenShot.write(shop, null, "discover-course-shop");
    }
}
