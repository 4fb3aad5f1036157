package ai.zile.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.ManagedMediaPlayer.Status;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.TextView;

import com.example.business_player.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * An album opened by the player's route (as the web page's bridge opens it: album id and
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
        Store.Kid kid = MainFlow.loggedIn("13900000061");
        AudioPlayerActivity player = MainFlow.player("201", 0);
        TextView name = player.findViewById(R.id.tvAudioName);
        TextView liked = player.findViewById(R.id.tvFavorite);
        AudioPlayer audio = AudioPlayer.getInstance();

        assertEquals(3, audio.getQueue().size());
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

    @Test
    public void aPausedAudioOpenedAgainPlaysOn() throws Exception {
        MainFlow.loggedIn("13900000068");
        AudioPlayerActivity first = MainFlow.player("201", 0);
        AudioPlayer audio = AudioPlayer.getInstance();
        Waiting.until(() -> audio.getStatus() == Status.STARTED && audio.getNowPlaying().getAudioId() == 301);
        audio.pause();
        first.finish();

        // The album's page opens the same audio again, as its play button does.
        MainFlow.player("201", 0).finish();
        assertEquals(Status.RESUME, audio.getStatus());
    }
}
