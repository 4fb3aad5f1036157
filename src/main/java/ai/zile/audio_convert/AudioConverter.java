package ai.zile.audio_convert;

import ai.zile.audio_convert.callback.AudioConvertCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Prepares a recording for upload on a worker thread and answers on the main thread with the file
 * and its length in whole seconds. The recordings are 16-bit PCM WAV files; their length comes
 * from the header's byte rate and data size. No MP3 encoder is built into this app, so the WAV
 * file itself is the file handed back.
 */
public class AudioConverter {
    private static AudioConverter instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AudioConverter(Context context) {
    }

    public static synchronized AudioConverter getInstance(Context context) {
        if (instance == null) {
            instance = new AudioConverter(context.getApplicationContext());
        }
        return instance;
    }

    public void convert(final File file, final AudioConvertCallback callback) {
        new Thread(() -> {
            try {
                int seconds = durationSeconds(file);
                mainHandler.post(() -> callback.onConverted(file, seconds));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }
        }, "AudioConverter").start();
    }

    /** Length of a PCM WAV file: data bytes / byte rate, rounded to the nearest second. */
    private static int durationSeconds(File file) throws IOException {
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[44];
            wav.readFully(header);
            if (header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F') {
                throw new IOException("not a WAV file: " + file);
            }
            int byteRate = littleEndian(header, 28);
            long data = file.length() - 44;
            return byteRate <= 0 ? 0 : Math.round((float) data / byteRate);
        }
    }

    private static int littleEndian(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }
}
