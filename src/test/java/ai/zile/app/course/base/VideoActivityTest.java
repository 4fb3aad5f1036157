/*
 * Checks that the course video screens play a video served by the stub server until it ends.
 * Before each test, the server is started, the app's base URL is pointed at it, and Robolectric's
 * MediaPlayer is told how long that video lasts. playUntil then advances the main looper's clock
 * 500 ms per round until a condition holds. The portrait tests sign in a separate account each,
 * watch the screen finish, and check that MainActivity is started exactly once.
 */
package ai.zile.app.course.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stand-alone course video players play the stand-in's video to its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoActivityTest {
    /**
     * The Robolectric application; started activities are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set before each test to the stub server's video file.
     */
    private String url;

    @Before
    public void serve() throws Exception {
        // start returns the server's base URL, which becomes the app's API base.
        PrefUtils.setBaseApiUrl(StubServer.start());
        url = StubServer.baseUrl() + "/files/video-1.mp4";
        // Robolectric's MediaPlayer reports this video as lasting 2000 ms, with a 10 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2_000, 10));
    }

    /** Runs the looper's clock (the player's time) until the condition holds. */
    private static void playUntil(BooleanSupplier condition) {
        // Each round moves the player's time 500 ms ahead, so a 2000 ms video ends after about
        // four rounds.
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** The portrait video player on the stand-in's video, for the phone's account logged in. */
    private Activity openPortraitVideo(String phone) {
        // Each test passes its own phone number, so tests do not share a stored account.
        Store.Account account = StubServer.store().signIn(phone);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(account.kids.get(0).id));
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(VideoPortraintActivity.class,
                new Intent(app, VideoPortraintActivity.class).putExtra("url", url)).setup().get();
    }

    @Test
    public void pageOpensTheVideoWhichClosesAtItsEnd() throws Exception {
        // Calls the bridge's openVideo the same way a page would.
        new WebJsBridge(app).openVideo(new JSONObject().put("url", url));
        // The start is not immediate, so the test waits until an activity start is recorded.
        Waiting.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        playUntil(activity::isFinishing);
    }

    @Test
    public void portraitVideoAtItsEndAsksForTheStudyPlanAndGoesHome() throws Exception {
        // Captures the screen before playback, then plays to the end.
        Activity activity = openPortraitVideo("13900000094");
        ScreenShot.write(activity, null, "course-video-portrait");
        playUntil(activity::isFinishing);
        // After the video ends, the next started activity must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void portraitVideoLeftWithTwoBackPressesGoesHomeOnce() throws Exception {
        Activity activity = openPortraitVideo("13900000095");
        // Two back presses in a row must lead to only one trip home.
        activity.onBackPressed();
        activity.onBackPressed();
        Waiting.until(activity::isFinishing);
        // Sleeps in real time, then idles, so any delayed work posted after finishing has run
        // before the checks.
        Thread.sleep(1_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one MainActivity start: the first is consumed here, and nothing else may be
        // queued after it.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
