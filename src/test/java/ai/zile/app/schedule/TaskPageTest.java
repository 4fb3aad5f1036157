/*
 * Checks the schedule tab host in bilingual mode. The first test waits for today's song row, then
 * picks the second date in the date strip and waits for that day's song. Both songs are derived
 * from the epoch day in the same way as the stub server's rotation. The second test first removes
 * the type from the seeded lesson, then checks that tapping the lesson opens the levels screen
 * with lessonType -1.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ai.zile.app.ScreenShot;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The device tab's schedule host opens on today's tasks (a bilingual plan); the tasks shown
 * are the day's item of each content list, and choosing tomorrow in the date strip shows its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskPageTest {
    /** The stand-in's "Songs week" list: one song a day, in turn. */
    private static final String[] SONGS = {"Twinkle", "Bingo", "Rain rain"};

    /**
     * The stub server is started once for both tests, so the seed change in the second test stays
     * in effect until the server stops.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void todaysTasksAndAnotherDatesTasks() throws Exception {
        ScheduleFlow.signedInWithDevice("13900000033");
        // true is passed as the host's isBilingual argument.
        FragmentActivity screen = ScheduleFlow.tabHost(true);
        View root = screen.getWindow().getDecorView();
        LocalDate today = LocalDate.now();

        ScheduleFlow.waitListed(root, SONGS[(int) (today.toEpochDay() % 3)]);
        ScreenShot.write(screen, null, "schedule-tab-host");

        RecyclerView dates = root.findViewById(R.id.recyclerViewDate);
        // Position 1 of the date strip is the day after today; the null check stops a missing
        // holder from showing up later as a NullPointerException.
        RecyclerView.ViewHolder tomorrow = dates.findViewHolderForAdapterPosition(1);
        assertNotNull(tomorrow);
        tomorrow.itemView.performClick();
        // The index moves one step a day; epoch day 19000 shows "Bingo" and 19001 shows "Rain
        // rain".
        ScheduleFlow.waitListed(root, SONGS[(int) (today.plusDays(1).toEpochDay() % 3)]);
    }

    @Test
    public void aLessonWithoutATypeOpensItsLevels() throws Exception {
        // Changed before sign-in and before the page opens, so the first bought course's lesson of
        // the day has no type when it is loaded.
        StubServer.store().seed.getAsJsonArray("boughtCourses").get(0).getAsJsonObject().getAsJsonObject("todayLesson").remove("type");
        ScheduleFlow.signedInWithDevice("13900000934");
        View root = ScheduleFlow.tabHost(true).getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Hello");
        ScheduleFlow.tap((View) ScheduleFlow.shown(root, "Hello").getParent());
        Intent levels = ScheduleFlow.started();
        assertEquals(LessonLevelsActivity.class.getName(), levels.getComponent().getClassName());
        // The default of 0 makes sure a missing extra fails rather than passing.
        assertEquals(-1, levels.getIntExtra("lessonType", 0));
    }
}
