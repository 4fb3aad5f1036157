package ai.zile.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;
import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.player.AudioPlayerTest;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.app.schedule.databinding.ScheduleActivityTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailHeadBindingImpl;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The main screen's mini player follows what plays: a song played from its row in a content list's
 * tasks (opened as a page's bridge opens them) is handed to the main screen's player, which plays
 * it; the mini player shows it playing, then paused, and opens the player screen at that song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.PlaybackParamsMediaPlayer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniPlayerTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The task list's layouts, as the schedule mapper gives them once it joins the app's mappers
     * (it names issue 13's punch card bindings); adds nothing the app lacks after that.
     */
    private static void taskListLayouts() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
                if (layoutId == R.layout.schedule_activity_task_detail) return new ScheduleActivityTaskDetailBindingImpl(c, view);
                if (layoutId == R.layout.schedule_item_task_detail) return new ScheduleItemTaskDetailBindingImpl(c, view);
                if (layoutId == R.layout.schedule_item_task_detail_head) return new ScheduleItemTaskDetailHeadBindingImpl(c, view);
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }

    @Test
    public void aTaskSongPlayedFromItsRowIsFollowedByTheMiniPlayer() throws Exception {
        taskListLayouts();
        MainFlow.loggedIn("13900000016");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.baseUrl() + "/files/audio-1.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MainActivity main = MainFlow.start();
        View playing = main.findViewById(R.id.playerIcon2);
        View idle = main.findViewById(R.id.playerIcon);

        ARouter.getInstance().build("/schedule/task/detail").withInt("contentListId", 1001)
                .withBoolean("isLocal", false).withString("scheduleName", "Songs week")
                .navigation(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TaskDetailActivity> tasks = Robolectric.buildActivity(TaskDetailActivity.class, opened).setup();
        View bingo = MainFlow.shown(tasks.get(), "Bingo");
        LoginFlow.click(((View) bingo.getParent()).findViewById(R.id.palyIcon));
        assertTrue(tasks.get().isFinishing());
        tasks.pause().stop().destroy();
        // The main screen hands the list to its player half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Waiting.until(() -> main.isPlaying() && playing.getVisibility() == View.VISIBLE && idle.getVisibility() == View.GONE);
        assertEquals(1, main.getCurrentIndex());
        assertEquals("Bingo", main.getAudioList().get(1).getAudioName());
        ScreenShot.write(main, null, "main-mini-player");

        AudioPlayer.getInstance().pause();
        Waiting.until(() -> !main.isPlaying() && idle.getVisibility() == View.VISIBLE && playing.getVisibility() == View.GONE);

        LoginFlow.click(main.findViewById(R.id.playerRoot));
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        AudioPlayerListData list = (AudioPlayerListData) player.getSerializableExtra("AudioPlayerListData");
        assertEquals("Bingo", list.getList().get(list.getIndex()).getAudioName());
    }
}
