/*
 * Starts WXPayEntryActivity with intents built the way WeChat sends them, each carrying a PayResp,
 * while a logged-in MainActivity is already running. A cancelled payment finishes the entry and
 * starts nothing. A successful payment finishes the entry and starts MainActivity. After the main
 * looper runs, the running main screen must show its pager at index 1, with the course item
 * selected in the bottom navigation.
 */
package ai.zile.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat hands its pay result to WXPayEntryActivity: a paid order goes back to the main screen at
 * the course tab; a cancelled one only closes the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    /**
     * Stops the stub server that MainFlow.loggedIn starts, once, after the class.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The intent WeChat starts the app's WXPayEntryActivity with, carrying its pay result. */
    private static Intent fromWechat(int errCode) {
        PayResp resp = new PayResp();
        // The two cases differ only in errCode; the prepay id is the same fixed text in both.
        resp.errCode = errCode;
        resp.prepayId = "prepay-1";
        return LoginFlow.fromWechat(resp, ConstantsAPI.COMMAND_PAY_BY_WX, WXPayEntryActivity.class);
    }

    @Test
    public void aPaidOrderReturnsToTheMainScreenAtTheCourseTab() {
        MainFlow.loggedIn("13900000064");
        MainActivity main = MainFlow.start();
        Application app = RuntimeEnvironment.getApplication();

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(cancelled.isFinishing());
        // Null means the cancel started no activity at all, not even MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(paid.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Runs the pending main-looper work so that the effect of the paid result on the running
        // main screen is in place before the pager and navigation are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Pager index 1 is expected to be the course page, the same one the nav_course item
        // selects.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(R.id.nav_course, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }
}
