/*
 * Tests the lesson level map, each test logging a parent in with a bound device on Wi-Fi through
 * LessonFlow. The first clicks a locked row and then an open row on the tasks page, and drives the
 * map's bridge as its page would to download lesson 401 into the level cache. The second records a
 * level start while the server is stopped, so it is queued locally, then brings the server and the
 * app back and waits for the report to arrive. The third switches to mobile data and declines the
 * download prompt.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.lesson.cache.LessonCacheDatabaseHolder;
import ai.zile.app.course.lesson.cache.dao.LessonCacheDao;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.teacher.AddTeacherActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The level map, reached from today's tasks on the device tab: a lesson not open yet stays
 * shut, an open one opens its level map, whose page has the lesson downloaded into the cache;
 * the cache check's offline report queue is uploaded on the app's next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonLevelsActivityTest {

    @Test
    public void lockedLessonStaysShutAndTheOpenOneDownloadsIntoTheCache() throws Exception {
        LessonFlow.loggedIn("13900000091");
        MainActivity main = LessonFlow.tasks("Colours");
        ScreenShot.write(main, null, "device-tasks-lessons");
        LoginFlow.click(LessonFlow.row(main, "Colours"));
        // A locked lesson answers only with a toast; the next line proves no screen started.
        assertEquals("暂未开课哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        LoginFlow.click(LessonFlow.row(main, "Hello"));
        // The intent is taken off the application's list and the activity built from it, since
        // Robolectric does not launch it.
        LessonLevelsActivity map = Robolectric.buildActivity(LessonLevelsActivity.class,
                LessonFlow.started(LessonLevelsActivity.class)).setup().get();
        // The tasks row passes the course type as a CourseType ordinal; the system course is
        // expected.
        assertEquals(CourseType.COURSE_SYS.ordinal(), map.getIntent().getIntExtra("courseType", -1));
        LessonJsApi bridge = LessonFlow.bridge(map);
        JSONObject data = LessonFlow.pageData(401);
        JSONObject version = new JSONObject().put("version", data.getInt("version"));
        // Before any download the bridge answers the string "true" for this version.
        assertEquals("true", bridge.shouldDownloadRes(version));
        // load hands the list over, sees "true" and waits for the download's end, 100 when it
        // finished.
        assertEquals(100, LessonFlow.load(bridge, data));
        // The cache now holds the two levels of course 901, lesson 401.
        assertEquals(2, LessonLevelCache.getInstance().getLevels(901, 401).getLevels().size());
        // Asked again for the same version, the bridge answers "false": the download is recorded.
        assertEquals("false", bridge.shouldDownloadRes(version));
        ScreenShot.write(map, null, "course-level-map");
    }

    @Test
    public void levelStartReportedWhileTheServerIsDownIsUploadedOnTheNextStart() throws Exception {
        StubServer.stop();   // a fresh stand-in: the parent's kid gets the same id again when it is back
        // The kid id is kept to query the local queue and to compare with the kid after the server
        // is back.
        int kidId = LessonFlow.loggedIn("13900000094").id;
        LessonJsApi bridge = LessonFlow.bridge(LessonFlow.open("Cat and dog"));
        LessonFlow.load(bridge, LessonFlow.pageData(410));
        // Stopped after the level data loaded, so the level start's report cannot be sent.
        StubServer.stop();
        // Level 7 of lesson 410 routes to AddTeacherActivity, and its section id 4108 is what
        // should land in the queue.
        bridge.onLevelClicked(new JSONObject().put("index", 7));
        LessonFlow.started(AddTeacherActivity.class);
        LessonCacheDao queue = LessonCacheDatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).getDao();
        // The queue is read by kid id as a string; the wait ends once an entry for section 4108
        // appears.
        Waiting.until(() -> queue.queryByKidId(String.valueOf(kidId)).stream().anyMatch(event -> event.sectionId == 4108));

        // Logging in again brings the server back; the id check confirms the queued entry belongs
        // to this kid.
        Store.Kid kid = LessonFlow.loggedIn("13900000094");
        assertEquals(kidId, kid.id);
        // The app's start uploads the queue, so the kid's reports on the server come to contain
        // 4108.
        MainFlow.start();
        Waiting.until(() -> kid.reports.toString().contains("4108"));
    }

    @Test
    public void downloadDeclinedOnMobileDataIsAnsweredToThePage() throws Exception {
        LessonFlow.loggedIn("13900000096");
        LessonJsApi bridge = LessonFlow.bridge(LessonFlow.open("Hello"));
        JSONObject data = LessonFlow.pageData(401);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Mobile data is switched on after the map opened and the mobile tips are enabled, so the
        // download asks before starting.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PrefUtils.setShowMobileNetTips(true);
        AtomicInteger done = LessonFlow.startDownload(bridge, data);
        Waiting.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button declines the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waiting.until(() -> done.get() != 0);
        // done starts at 0, so any answer ends the wait; a declined download answers -1.
        assertEquals(-1, done.get());
    }
}
