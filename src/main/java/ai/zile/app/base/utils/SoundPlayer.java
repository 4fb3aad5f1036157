package ai.zile.app.base.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer for short sounds: an asset, a local file or a URL. A new play stops the one
 * before it without calling its callback.
 */
public class SoundPlayer {

    /**
     * onComplete when the sound ends, onError when it can't be played. onError2 is for callers
     * that report their own failures.
     */
    public interface SoundCallback {
        void onComplete();

        default void onError() {
        }

        default void onError2() {
        }
    }

    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private MediaPlayer player;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void playAsset(String assetFile, SoundCallback callback) {
        MediaPlayer mp = prepare(callback);
        try (AssetFileDescriptor fd = AppUtils.getContext().getAssets().openFd(assetFile)) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(mp, callback, e);
        }
    }

    public void playFile(String path, SoundCallback callback) {
        play(path, callback);
    }

    /**
     * path is a local file path or an http(s) URL.
     */
    public void play(String path, SoundCallback callback) {
        MediaPlayer mp = prepare(callback);
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(mp, callback, e);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayer prepare(SoundCallback callback) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(p -> {
            if (player == p) stop();
            if (callback != null) callback.onComplete();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail(mp, callback, null);
            return true;
        });
        return mp;
    }

    private void fail(MediaPlayer mp, SoundCallback callback, Exception e) {
        if (e != null) {
            Logger.logWarnTagged("SoundPlayer", e.getMessage());
        }
        if (player == mp) {
            stop();
        }
        if (callback != null) callback.onError();
    }
}
