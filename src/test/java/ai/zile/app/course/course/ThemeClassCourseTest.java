/*
 * Drives the theme course through its real screens under Robolectric: a kid signed in on the stub
 * server, the level list fragment opened by its route, a level row clicked to open that level's
 * lessons, and a lesson row clicked to open the player with its slides. Each step waits for a
 * RecyclerView to hold an exact row count before clicking, because CourseScreens.open needs the
 * view holders that rows() lays out. The second test starts the level screen straight from intent
 * extras for a level with no lessons and checks its error row. A screenshot is written after each
 * screen settles.
 */
package ai.zile.app.course.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.R;
import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemErrorBinding;
import ai.zile.app.course.player.video.HalfPlayer;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ai.zile.app.base.adapter.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The theme application course: levels, a level's lessons, a lesson's video and slides, and
 * watching it marks it watched on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeClassCourseTest {

    @Test
    public void levelLessonVideoAndSlidesAndWatchingMarksTheLessonWatched() throws Exception {
        // The returned kid is the server store's own object, so its watchedLessons later shows
        // what the server recorded for the report.
        Store.Kid kid = CourseScreens.signedIn("13900000301");
        Fragment levels = CourseScreens.page("/course/fragment/themeclass");
        // The wait ends only when the adapter holds exactly two levels; any other count keeps
        // waiting.
        RecyclerView levelList = CourseScreens.rows(levels.getView(), R.id.recyclerView, 2);
        ScreenShot.write(levels.getActivity(), null, "course-theme-levels");

        // Row 0 is the first level; open throws if the started intent names another screen.
        ThemeClassDetailCourseActivity level = CourseScreens.open(levelList, 0, ThemeClassDetailCourseActivity.class);
        // the head row, then the level's two lessons
        RecyclerView lessons = CourseScreens.rows(level.getWindow().getDecorView(), R.id.recyclerView, 3);
        ScreenShot.write(level, null, "course-theme-lessons");

        // Position 1 skips the head row at position 0, so this opens the level's first lesson.
        ThemeClassDetailDetailCourseActivity lesson = CourseScreens.open(lessons, 1, ThemeClassDetailDetailCourseActivity.class);
        HalfPlayer player = lesson.findViewById(R.id.player);
        // The player's data source is set only after the lesson data loads, so the URL is read
        // once it is non-null.
        Waiting.until(() -> player.jzDataSource != null);
        assertEquals(StubServer.baseUrl() + "/files/video-1.mp4", player.jzDataSource.getCurrentUrl().toString());
        // The search starts from fragment_container because the slide menu opened below also uses
        // R.id.recyclerView; starting from the right container picks the slides' list.
        RecyclerView slide = CourseScreens.rows(lesson.findViewById(R.id.fragment_container), R.id.recyclerView, 2);
        assertEquals("Red like an apple", ((TextView) slide.findViewById(R.id.title_view)).getText().toString());
        assertEquals("Red and blue", ((TextView) lesson.findViewById(R.id.pin_title)).getText().toString());
        ScreenShot.write(lesson, null, "course-theme-lesson");
        // the bar over the slides opens the lesson's slide menu: one row per page
        lesson.findViewById(R.id.all_layout).performClick();
        // Same list id as the slides, found from fragment_container2 instead; two rows, one per
        // slide page.
        CourseScreens.rows(lesson.findViewById(R.id.fragment_container2), R.id.recyclerView, 2);
        ScreenShot.write(lesson, null, "course-theme-slide-menu");

        // the player reports that most of the video has been watched
        player.onProgress(70, 210_000, 300_000);
        // The progress above is 70 percent of 300,000 ms, that is 210,000 ms; the report reaches
        // the server asynchronously, so the test polls for lesson 801.
        Waiting.until(() -> kid.watchedLessons.contains(801));
    }

    @Test
    public void levelWithoutLessonsShowsTheEmptyRow() throws Exception {
        // Only the prefs this call sets matter here; the kid it returns is not used.
        CourseScreens.signedIn("13900000302");
        // The extras are what a level row would pass; level "2" is one the server holds without
        // lessons, matching the "(0)" count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeClassDetailCourseActivity.class)
                .putExtra("levelId", "2").putExtra("title", "My family").putExtra("subTitle", "(0)")
                .putExtra("displayLevelName", "Level 2").putExtra("iconUrl", "");
        ThemeClassDetailCourseActivity level = Robolectric.buildActivity(ThemeClassDetailCourseActivity.class, intent).setup().get();
        // Two rows: the head row, then one error row where the lessons would be.
        RecyclerView lessons = CourseScreens.rows(level.getWindow().getDecorView(), R.id.recyclerView, 2);
        // The row at position 1 is recognised by its binding type, the error item's layout, not by
        // any text.
        assertTrue(((BindingViewHolder<?>) lessons.findViewHolderForAdapterPosition(1)).getBinding() instanceof ThemeClassCourseDetailItemErrorBinding);
        ScreenShot.write(level, null, "course-theme-empty-level");
    }
}
