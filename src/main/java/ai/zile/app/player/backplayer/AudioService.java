/*
 * An Android Service that exposes the shared AudioPlayer to bound clients through a Binder
 * implementing MyOperation. Each binder call forwards to the singleton, so all playback state
 * lives there and not in the service. Binding starts or resumes the current queue item; unbinding
 * stops only the progress timer.
 */
package ai.zile.app.player.backplayer;

import ai.zile.app.base.bean.AudioPlayerEvent;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.player.backplayer.ManagedMediaPlayer.Status;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

public class AudioService extends Service {

    String TAG = "ethan_AudioService";

    @Override
    public void onCreate() {
        super.onCreate();

        // Creates the singleton along with the service.
        AudioPlayer.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind:");

        // play() resumes and re-posts the state when the same item is loaded, and otherwise loads
        // the queue item. Because super.onUnbind returns false, later binds with the same intent
        // reuse the binder without calling this again.
        AudioPlayer.getInstance().play();
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind:");
        // Only the position ticks stop; playback goes on.
        AudioPlayer.getInstance().stopTimer();
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder implements MyOperation {

        @Override
        public void play() {

            // PAUSED resumes, STARTED or RESUME pauses, and any other state loads the queue item.
            if (AudioPlayer.getInstance().getStatus() == Status.PAUSED) {
                AudioPlayer.getInstance().start();
            } else if (AudioPlayer.getInstance().getStatus() == Status.STARTED || AudioPlayer.getInstance().getStatus() == Status.RESUME) {
                AudioPlayer.getInstance().pause();
            } else {
                AudioPlayer.getInstance().play();
            }

        }

        @Override
        public void pause() {
            AudioPlayer.getInstance().pause();
        }

        @Override
        public void next() {
            AudioPlayer.getInstance().next();
        }

        @Override
        public void previous() {
            AudioPlayer.getInstance().previous();
        }

        @Override
        public void setPlayMode() {
            // Toggles only between LOOP and REPEAT; ORDER and RANDOM stay unchanged but are still
            // posted below.
            if (AudioPlayer.getInstance().getPlayMode() == AudioPlayer.PlayMode.LOOP) {
                ToastHelper.showToast("单曲循环");
                AudioPlayer.getInstance().setPlayMode(AudioPlayer.PlayMode.REPEAT);
            } else if (AudioPlayer.getInstance().getPlayMode() == AudioPlayer.PlayMode.REPEAT) {
                ToastHelper.showToast("列表循环");
                AudioPlayer.getInstance().setPlayMode(AudioPlayer.PlayMode.LOOP);
            }


            RxBus.getInstance().post(37, new AudioPlayerEvent(4, AudioPlayer.getInstance().getPlayMode()));

        }

        @Override
        public void seekToPosition(int msec) {
            AudioPlayer.getInstance().seekTo(msec);
        }


        @Override
        public int getCurrentPosition() {
            return AudioPlayer.getInstance().getCurrentPosition();
        }

        @Override
        public int getDuration() {
            return AudioPlayer.getInstance().getDuration();
        }

        @Override
        public void setSpeed() {
            String text = AudioPlayer.getInstance().speed();
            // speed() returns null when there is no player, so no toast appears.
            if (!TextUtils.isEmpty(text)) ToastHelper.showToast(text);
        }

    }
}
