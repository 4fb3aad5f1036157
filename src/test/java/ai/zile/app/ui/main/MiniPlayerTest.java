package ai.zile.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;
import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.player.AudioPlayerTest;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.AudioService;
import ai.zile.app.player.backplayer.ManagedMediaPlayer.Status;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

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

/**
 * The main screen's mini player follows what plays: an album played on the player screen (opened as
 * an album page's bridge opens it, at its second audio) shows as playing when the main screen is
 * back, as paused when paused, and the mini player opens the player at that audio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.PlaybackParamsMediaPlayer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniPlayerTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theMiniPlayerFollowsTheAlbumPlayingOnThePlayerScreen() throws Exception {
        MainFlow.loggedIn("13900000016");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.baseUrl() + "/files/audio-1.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 10));
        Application app = RuntimeEnvironment.getApplication();
        // The system's side of bindService: the service is created and hands out its binder.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.new MyBinder());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        MainActivity main = MainFlow.start();
        View playing = main.findViewById(R.id.playerIcon2);
        View idle = main.findViewById(R.id.playerIcon);
        AudioPlayer audio = AudioPlayer.getInstance();

        ARouter.getInstance().build("/player/path_audio_player")
                .withString("WebMsg", "{\"audioIndex\":1,\"albumId\":\"201\"}").navigation(main);
        Intent opened = shadowOf(main).getNextStartedActivity();
        system.callActivityOnPause(main);
        ActivityController<AudioPlayerActivity> player = Robolectric.buildActivity(AudioPlayerActivity.class, opened).setup();
        Waiting.until(() -> audio.getQueue().size() == 3);
        service.onBind(opened);
        // The player screen has shown the start (its play button turned), so its start work is done
        // before it is closed.
        ImageView status = player.get().findViewById(R.id.ivPlayStatus);
        Drawable.ConstantState started = player.get().getDrawable(R.mipmap.player_status).getConstantState();
        Waiting.until(() -> audio.getStatus() == Status.STARTED && status.getDrawable().getConstantState() == started);
        shadowOf(Looper.getMainLooper()).idle();
        player.get().finish();
        player.pause().stop().destroy();
        system.callActivityOnResume(main);

        assertEquals(View.VISIBLE, playing.getVisibility());
        assertEquals(View.GONE, idle.getVisibility());
        assertEquals(1, main.getCurrentIndex());
        assertEquals("Little Bear 2", main.getAudioList().get(1).getAudioName());
        ScreenShot.write(main, null, "main-mini-player");

        audio.pause();
        Waiting.until(() -> !main.isPlaying() && idle.getVisibility() == View.VISIBLE && playing.getVisibility() == View.GONE);

        LoginFlow.click(main.findViewById(R.id.playerRoot));
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), again.getComponent().getClassName());
        AudioPlayerListData list = (AudioPlayerListData) again.getSerializableExtra("AudioPlayerListData");
        assertEquals("Little Bear 2", list.getList().get(list.getIndex()).getAudioName());
    }
}
