package ai.zile.app.discover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.R;
import ai.zile.app.Waiting;
import ai.zile.app.discover.main.DiscoverFragment2;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * J13: the H5 discover tab that nothing in this version opens, by its route, in an activity of the
 * app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabsTest {

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void h5DiscoverPageLoadsByRoute() {
        MainFlow.loggedIn("13900000107");
        Fragment page = (Fragment) ARouter.getInstance().build("/discover/fragment/discover").navigation();
        assertTrue(page instanceof DiscoverFragment2);
        host(page);

        WebView web = page.getView().findViewById(ai.zile.app.discover.R.id.webView);
        Waiting.until(() -> ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web)).getLastLoadedUrl() != null);
        assertNotNull(((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web)).getLastLoadedUrl());
    }
}
