/*
 * Signs in a user, taps the main screen's user tab, and catches the resulting analytics event
 * through the SDK's track callback. It then checks the user id and scene the app attached to the
 * event.
 */
package ai.zile.app.base.analytics;

import static org.junit.Assert.assertEquals;

import ai.zile.app.R;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.StubServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics: the events the screens track reach the analytics SDK started at the app's start, with
 * the scene and the signed-in user the app adds (seen through the SDK's own track callback).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * Stops the stub server once all tests in the class have finished.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theMainScreensTabTapIsTrackedForTheUser() {
        MainFlow.loggedIn("13900000066");
        PrefUtils.setUserId("66");
        // A concurrent map, because the SDK may call the callback off the test thread.
        Map<String, JSONObject> tracked = new ConcurrentHashMap<>();
        // Registered before the main screen starts, so no event from the tap is missed.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            tracked.put(event, properties);
            return true;
        });
        MainActivity main = MainFlow.start();

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_user);
        // Tracking is asynchronous, so the test waits for the event instead of reading the map at
        // once.
        Waiting.until(() -> tracked.containsKey("my_tab_click"));
        // The user id "66" is reported as "user_66".
        assertEquals("user_66", tracked.get("my_tab_click").optString("uid"));
        assertEquals(3, tracked.get("my_tab_click").optInt("scene"));
        // Clears the callback so later tests do not keep writing into this map.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(null);
    }
}
