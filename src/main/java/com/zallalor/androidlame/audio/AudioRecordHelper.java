/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a fixed pcm file in the app's cache
 * directory, through one lazily created shared instance. startRecording recreates the pcm and wav
 * files, starts the AudioRecord and hands reading to a new thread. That thread copies each filled
 * buffer into the file while isRecording is true, then closes the stream. The wav file is only
 * created empty here, and nothing in this class writes to it.
 */
package com.zallalor.androidlame.audio;

import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.Logger;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * AudioRecord录制工具，只负责录制，录音数据写入pcm文件
 */

public class AudioRecordHelper {

    private static AudioRecordHelper instance;
    private AudioRecord audioRecord;
    private boolean isRecording = false;

    private static int audioSource = MediaRecorder.AudioSource.MIC;//音频来源
    private static int sampleRate = 16000;//采样率
    private static int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * This is the smallest buffer the device accepts for this format; at 16000 samples a second
     * and two bytes per mono sample the recorder yields 32000 bytes a second.
     */
    private static int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

    private byte[] buffer;
    private File pcmFile;
    private File wavFile;

    private OutputStream outputStream;
    private Thread writeThread;
    public String pcmFilePath;
    public String wavFilePath;

    private String cacheDir = FileUtils.getZileDirectory("");
    private String wavPath = cacheDir + "/zile.wav";
    private String pcmPath = cacheDir + "/zile.pcm";

    private AudioRecordHelper() {
        pcmFilePath = pcmPath;
        wavFilePath = wavPath;
        prepareFiles();
        audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
    }

    /**
     * Synchronized so that concurrent first calls create only one AudioRecord.
     */
    public static synchronized AudioRecordHelper getInstance() {
        if (instance == null) {
            instance = new AudioRecordHelper();
        }
        return instance;
    }

    /**
     * 开始录制
     */
    public void startRecording() {
        // A call while already recording does nothing, so the running thread and file are left
        // alone.
        if (!isRecording) {
            isRecording = true;
            // Deletes the previous recording's files, so each recording starts from an empty pcm
            // file.
            prepareFiles();
            audioRecord.startRecording();
            startWriteThread();
        }
    }

    private void startWriteThread() {
        writeThread = new Thread(new WriteDataTask());
        writeThread.start();
    }

    /**
     * 录制线程
     */
    private class WriteDataTask implements Runnable {
        @Override
        public void run() {
            writeData();
        }
    }

    private void writeData() {
        buffer = new byte[bufferSize];
        try {
            // If the file cannot be opened, the flag is cleared and the recorder stopped, so a
            // later startRecording can begin again.
            outputStream = new BufferedOutputStream(new FileOutputStream(pcmFile));
        } catch (IOException e) {
            Logger.logWarnThrowable("AudioRecordHelper", "writeData error", e);
            isRecording = false;
            audioRecord.stop();
            return;
        }
        while (isRecording) {
            // This blocking read returns the number of bytes read or a negative error code, and
            // the r > 0 check skips error codes.
            int r = audioRecord.read(buffer, 0, bufferSize);
            if (r > 0) {
                try {
                    outputStream.write(buffer, 0, r);
                } catch (IOException e) {
                    // A failed write loses only that buffer; the loop keeps reading.
                    Logger.logWarnThrowable("AudioRecordHelper", "writeData error", e);
                }
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger.logWarnThrowable("AudioRecordHelper", "writeData error", e);
            }
        }
    }

    private void prepareFiles() {
        File cacheDirFile = new File(cacheDir);
        // mkdirs also creates missing parent directories; its result is not checked.
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
        pcmFile = new File(pcmPath);
        wavFile = new File(wavPath);
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        if (wavFile.exists()) {
            wavFile.delete();
        }
        // A failure to create either file is only logged; writeData opens the pcm file itself
        // later.
        try {
            pcmFile.createNewFile();
            wavFile.createNewFile();
        } catch (IOException e) {
            Logger.logWarnThrowable("AudioRecordHelper", "createFile error: ", e);
        }
    }

}
