package ai.zile.app.course.course;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.R;
import ai.zile.app.course.course.parentcourse.ParentCourseFragment;
import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;
import ai.zile.app.course.player.video.Player;
import ai.zile.app.course.player.video.VideoPlayerActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The parent course: the weekly lessons, a lesson's album, a video played from it, and
 * watching it marks it watched on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class ParentCourseTest {

    @Test
    public void weeklyLessonAlbumAndVideoAndWatchingMarksTheVideoWatched() throws Exception {
        Store.Kid kid = CourseScreens.signedIn("13900000311");
        Fragment weeks = CourseScreens.page("/course/fragment/parent");
        RecyclerView lessons = CourseScreens.rows(weeks.getView(), R.id.recyclerView, 2);
        ScreenShot.write(weeks.getActivity(), null, "course-parent-weeks");

        // the page lists the newest week first: the first week is the second row
        ParentCourseDetailActivity album = CourseScreens.open(lessons, 1, ParentCourseDetailActivity.class);
        RecyclerView videos = CourseScreens.rows(album.getWindow().getDecorView(), R.id.recyclerView, 2);
        ScreenShot.write(album, null, "course-parent-album");

        VideoPlayerActivity playing = CourseScreens.open(videos, 0, VideoPlayerActivity.class);
        Player player = playing.findViewById(R.id.player);
        Waiting.until(() -> player.jzDataSource != null);
        assertEquals(StubServer.baseUrl() + "/files/video-1.mp4", player.jzDataSource.getCurrentUrl().toString());

        // the player reports that most of the video has been watched
        player.onProgress(70, 70_000, 100_000);
        Waiting.until(() -> kid.watchedLessons.contains(601));
        // the weekly page reloads: one of the album's two videos watched earns two stars
        Waiting.until(() -> ((ParentCourseFragment) weeks).getParentCourseList().get(1).getStars() == 2);
        ScreenShot.write(weeks.getActivity(), null, "course-parent-weeks-watched");
    }
}
