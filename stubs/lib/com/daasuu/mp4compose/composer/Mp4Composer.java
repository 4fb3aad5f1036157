// Stand-in for Mp4Composer (com.daasuu.mp4compose), which is not served: trims with the SDK's
// MediaExtractor and MediaMuxer, copying the samples of the range (without re-encoding) on a
// background thread. Without re-encoding the cut starts at the key frame at or before startMs, and
// size and videoBitrate are ignored: the output keeps the source's frame size and bitrate.
package com.daasuu.mp4compose.composer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Trims a video by copying compressed samples from srcPath to destPath between the trim bounds,
 * with each timestamp shifted back by the time of the first sample kept. start runs copyRange once
 * on a single-thread executor and ignores later calls; cancel only sets a flag that the copy loop
 * checks before each sample. After the copy the worker deletes the output and calls onCanceled if
 * that flag is set, else onCompleted, while an exception goes to onFailed. All listener calls run
 * on that worker thread, and progress is the written sample's offset over the trimmed span, capped
 * at 1.
 */
public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private long trimStartMs;
    private long trimEndMs = -1;
    private Listener listener;
    private ExecutorService executorService;
    private volatile boolean canceled;

    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer size(int width, int height) {
        return this;
    }

    public Mp4Composer videoBitrate(int bitrate) {
        return this;
    }

    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        if (executorService != null) {
            return this;
        }
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                copyRange();
                if (canceled) {
                    new File(destPath).delete();
                    if (listener != null) listener.onCanceled();
                } else if (listener != null) {
                    listener.onCompleted();
                }
            } catch (Exception e) {
                if (listener != null) listener.onFailed(e);
            }
            executorService.shutdown();
        });
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    private void copyRange() throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            boolean[] video = new boolean[tracks.length];
            int bufferSize = 1 << 20;
            long durationUs = 0;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                video[i] = mime.startsWith("video/");
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(srcPath);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();
            if (rotation != null) {
                muxer.setOrientationHint(Integer.parseInt(rotation));
            }

            long endUs = trimEndMs < 0 ? Long.MAX_VALUE : trimEndMs * 1000;
            extractor.seekTo(trimStartMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long startUs = Math.max(0, extractor.getSampleTime());
            long spanUs = Math.min(endUs, durationUs > 0 ? durationUs : endUs) - startUs;
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!canceled) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                if (timeUs >= startUs) {
                    boolean sync = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    info.set(0, size, timeUs - startUs, sync ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(tracks[track], buffer, info);
                    if (listener != null) {
                        if (video[track]) listener.onCurrentWrittenVideoTime(timeUs - startUs);
                        if (spanUs > 0) listener.onProgress(Math.min(1d, (timeUs - startUs) / (double) spanUs));
                    }
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}
