/*
 * Plays short bundled sound effects through one shared SoundPool. The instance is built when
 * getInstance() first touches InstanceHolder, and its constructor loads five asset clips and maps
 * a name to each sound ID; the play methods look that ID up and start it.
 */
package ai.zile.app.course.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    private Context context;
    private SoundPool soundPool;
    private Map<String, Integer> sounds;
    private AssetManager assets;

    public static SoundManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public SoundManager() {
        context = BaseApp.getInstance();
        assets = context.getAssets();
        loadSounds();
    }

    static class InstanceHolder {
        private static SoundManager INSTANCE = new SoundManager();
    }

    public void loadSounds() {
        // Up to four of these clips can play at once; the last argument is the source quality.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        sounds = new HashMap<>();
        AssetFileDescriptor afd;
        // All five loads share one try block, so an IOException on any file stops the loading
        // there and the clips after it get no map entry.
        try {
            afd = assets.openFd("sound/star/one.mp3");
            // load() returns the sound ID at once while decoding continues in the background, so a
            // play call made before decoding ends may produce no sound.
            sounds.put("one", soundPool.load(afd, 1));
            afd.close();
            afd = assets.openFd("sound/star/two.mp3");
            sounds.put("two", soundPool.load(afd, 1));
            afd.close();
            afd = assets.openFd("sound/star/three.mp3");
            sounds.put("three", soundPool.load(afd, 1));
            afd.close();
            afd = assets.openFd("sound/alert/showtime_record_start.mp3");
            sounds.put("sound_record_start", soundPool.load(afd, 1));
            afd.close();
            afd = assets.openFd("sound/alert/showtime_record_end.mp3");
            sounds.put("sound_record_end", soundPool.load(afd, 1));
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void playOne() {
        playSound(sounds.get("one"));
    }

    public void playTwo() {
        playSound(sounds.get("two"));
    }

    public void playThree() {
        playSound(sounds.get("three"));
    }

    public void playRecordStart() {
        playSound(sounds.get("sound_record_start"));
    }

    public void playRecordEnd() {
        playSound(sounds.get("sound_record_end"));
    }

    private void playSound(int index) {
        if (soundPool != null) {
            // Plays at full volume on both channels, with priority 0, no loop and normal rate.
            soundPool.play(index, 1, 1, 0, 0, 1);
        }
    }
}
