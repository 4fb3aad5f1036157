package ai.zile.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.AudioService;
import ai.zile.app.player.backplayer.ManagedMediaPlayer.Status;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$player;
import com.example.business_player.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * J61: an album opened by the player's route (as the web page's bridge opens it: album id and
 * index) plays the stand-in's playlist through the SDK's MediaPlayer; pause, resume, next, speed
 * and loop change what plays, a like is stored and shown again, and play reports reach the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerTest.PlaybackParamsMediaPlayer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioPlayerTest {

    /** Robolectric's MediaPlayer keeps no playback params (the speed); this one keeps them. */
    @Implements(MediaPlayer.class)
    public static class PlaybackParamsMediaPlayer extends ShadowMediaPlayer {
        static PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams playbackParams) {
            params = playbackParams;
        }
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void albumPlaysAndItsControlsChangeWhatPlays() throws Exception {
        Store.Account account = StubServer.store().signIn("13900000061");
        Store.Kid kid = account.kids.get(0);
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setUserId(String.valueOf(account.uid));
        PrefUtils.setKidId(String.valueOf(kid.id));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.baseUrl() + "/files/audio-1.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 10));
        Application app = RuntimeEnvironment.getApplication();
        // The system's side of bindService: the service is created and hands out its binder.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.new MyBinder());

        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$player());
        ARouter.getInstance().build("/player/path_audio_player")
                .withString("WebMsg", "{\"audioIndex\":0,\"albumId\":\"201\"}").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, opened).setup().get();
        TextView name = player.findViewById(R.id.tvAudioName);
        TextView liked = player.findViewById(R.id.tvFavorite);
        AudioPlayer audio = AudioPlayer.getInstance();

        Waiting.until(() -> audio.getQueue().size() == 3);
        service.onBind(opened);
        Waiting.until(() -> audio.getStatus() == Status.STARTED && "Little Bear 1".contentEquals(name.getText()));
        Waiting.until(() -> !kid.reports.isEmpty());
        assertEquals(301, kid.reports.get(0).get("contentId").getAsInt());

        player.playerStatus();
        assertEquals(Status.PAUSED, audio.getStatus());
        player.playerStatus();
        assertEquals(Status.RESUME, audio.getStatus());

        player.next();
        Waiting.until(() -> audio.getStatus() == Status.STARTED && "Little Bear 2".contentEquals(name.getText()));
        player.speed();
        assertEquals(1.25f, PlaybackParamsMediaPlayer.params.getSpeed(), 0f);
        Waiting.until(() -> "1.25X".contentEquals(((TextView) player.findViewById(R.id.tvSpeed)).getText()));

        player.favorite();
        Waiting.until(() -> "取消收藏".contentEquals(liked.getText()));
        assertEquals(302, kid.likes.get(0).get("audioId").getAsInt());

        // Repeat one: next plays the same audio again.
        player.cycle();
        player.next();
        Waiting.until(() -> audio.getStatus() == Status.STARTED);
        assertEquals(1, audio.getQueueIndex());

        // Back to the list loop: next goes on to the third, previous back to the liked second.
        player.cycle();
        player.next();
        Waiting.until(() -> "Little Bear 3".contentEquals(name.getText()) && "收藏".contentEquals(liked.getText()));
        player.pro();
        Waiting.until(() -> "Little Bear 2".contentEquals(name.getText()) && "取消收藏".contentEquals(liked.getText()));
        assertTrue(ScreenShot.write(player, null, "player-audio").exists());
        player.finish();
    }
}
