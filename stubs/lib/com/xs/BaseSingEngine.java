// Stand-in for the SingSound evaluation SDK's BaseSingEngine (com.xs), which is not served: the
// scoring engine is an outside service, so this part records the microphone with the SDK's AudioRecord
// (16 kHz mono 16-bit) to the wav path and answers through the listener; SingEngine builds the score.
package com.xs;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class BaseSingEngine {
    public interface AudioErrorCallback {
        void onAudioError(int code);
    }

    public interface OnRealTimeResultListener {
        void onResult(JSONObject result);

        void onEnd(int code, String message);

        void onFrontVadTimeOut();

        void onBackVadTimeOut();

        void onRealTimeEval(JSONObject result);

        void onUpdateVolume(int volume);

        void onReady();

        void onPlayCompeleted();

        void onRecordingBuffer(byte[] buffer, int length);

        void onBegin();

        void onRecordStop();

        void onRecordLengthOut();
    }

    static final int SAMPLE_RATE = 16000;
    /** 20 ms of samples. */
    private static final int FRAME = SAMPLE_RATE / 50;
    /** A frame whose RMS is above this (about -36 dBFS) is taken as voice. */
    private static final double SILENCE_RMS = 500;
    /** With VAD on, 1.5 s of silence after the voice ends the recording. */
    private static final int BACK_VAD_FRAMES = 75;
    private static final int RUNNING = 0, STOP = 1, CANCEL = 2, CANCEL_QUIET = 3;

    protected OnRealTimeResultListener listener;
    private AudioErrorCallback audioErrorCallback;
    protected boolean openVad;
    private String wavPath;
    private volatile Thread recorder;
    private volatile int state = STOP;

    public void setListener(OnRealTimeResultListener listener) {
        this.listener = listener;
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
        audioErrorCallback = callback;
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    public String getWavPath() {
        return wavPath;
    }

    public void start() {
        if (recorder != null) {
            return;
        }
        state = RUNNING;
        recorder = new Thread(this::record, "SingEngine");
        recorder.start();
    }

    /** Ends the recording and scores it. */
    public void stop() {
        end(STOP);
    }

    /** Ends the recording without a score. */
    public void cancel() {
        end(CANCEL);
    }

    /** Ends the recording without a score or any callback. */
    public void cancelQuiet() {
        end(CANCEL_QUIET);
    }

    private synchronized void end(int how) {
        if (state == RUNNING) {
            state = how;
        }
    }

    /** The answer for a recording of frames 20 ms frames, loudFrames of them voiced. */
    protected abstract JSONObject buildResult(int frames, int loudFrames) throws Exception;

    private void record() {
        AudioRecord audio = null;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME * 2 * 10));
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            audio.startRecording();
        } catch (RuntimeException e) {
            if (audio != null) audio.release();
            recorder = null;
            if (audioErrorCallback != null) audioErrorCallback.onAudioError(AudioRecord.ERROR);
            return;
        }
        int frames = 0, loud = 0, quiet = 0;
        boolean heard = false;
        try (RandomAccessFile wav = new RandomAccessFile(wavPath, "rw")) {
            wav.setLength(0);
            wav.write(new byte[44]);
            listener.onBegin();
            short[] pcm = new short[FRAME];
            byte[] bytes = new byte[FRAME * 2];
            long begin = System.nanoTime();
            while (state == RUNNING) {
                int n = audio.read(pcm, 0, FRAME);
                if (n < 0) {
                    if (audioErrorCallback != null) audioErrorCallback.onAudioError(n);
                    end(CANCEL_QUIET);
                    break;
                }
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += pcm[i] * pcm[i];
                    bytes[2 * i] = (byte) pcm[i];
                    bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
                }
                wav.write(bytes, 0, n * 2);
                listener.onRecordingBuffer(bytes, n * 2);
                double rms = n > 0 ? Math.sqrt(sum / n) : 0;
                frames++;
                if (rms > SILENCE_RMS) {
                    loud++;
                    heard = true;
                    quiet = 0;
                } else {
                    quiet++;
                }
                if (frames % 5 == 0) {
                    double db = 20 * Math.log10(Math.max(rms, 1) / 32768);
                    listener.onUpdateVolume((int) Math.max(0, Math.min(100, (db + 60) * 100 / 60)));
                }
                // Only the back VAD is imitated: this stub never calls onFrontVadTimeOut,
                // onRealTimeEval, onPlayCompeleted or onRecordLengthOut. So with VAD on, a
                // recording in which no voice is heard runs until stop, cancel or a read error,
                // and no recording is cut for length.
                if (openVad && heard && quiet >= BACK_VAD_FRAMES && state == RUNNING) {
                    listener.onBackVadTimeOut();
                    end(STOP);
                }
                // A microphone's read blocks for the frame's 20 ms; a source that answers at once
                // is paced to the same rate.
                long ahead = frames * 20L - (System.nanoTime() - begin) / 1000000;
                if (ahead > 0) Thread.sleep(ahead);
            }
            audio.stop();
            writeHeader(wav, (int) wav.length() - 44);
        } catch (IOException | InterruptedException e) {
            audio.release();
            recorder = null;
            listener.onEnd(1, "recording failed: " + e);
            return;
        }
        audio.release();
        recorder = null;
        if (state != CANCEL_QUIET) {
            listener.onRecordStop();
        }
        if (state == STOP) {
            try {
                listener.onResult(buildResult(frames, loud));
                listener.onEnd(0, "");
            } catch (Exception e) {
                listener.onEnd(2, "scoring failed: " + e);
            }
        }
    }

    private static void writeHeader(RandomAccessFile wav, int dataLength) throws IOException {
        wav.seek(0);
        wav.writeBytes("RIFF");
        wav.writeInt(Integer.reverseBytes(36 + dataLength));
        wav.writeBytes("WAVEfmt ");
        wav.writeInt(Integer.reverseBytes(16));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        wav.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        wav.writeShort(Short.reverseBytes((short) 2));
        wav.writeShort(Short.reverseBytes((short) 16));
        wav.writeBytes("data");
        wav.writeInt(Integer.reverseBytes(dataLength));
    }
}
