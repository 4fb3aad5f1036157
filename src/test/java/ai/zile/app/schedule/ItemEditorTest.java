/*
 * Walks one video through the check-in editor. The add button opens a popup whose video action
 * asks for ACTION_GET_CONTENT, and the test answers with a file it writes itself. The editor then
 * starts TrimVideoActivity for a result. The test drags the range's left end to 30 percent,
 * finishes the clip and hands the clip's result back to the editor. The paragraph must carry video
 * and poster keys found in StubServer's file store; tapping it opens the preview with that URL,
 * and back returns the paragraphs as the editor's result. Duration, frames and track exist only as
 * Robolectric media registrations made in video().
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.schedule.punchcard.clipvideo.RangeSeekBar;
import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.app.schedule.punchcard.editor.RecyclerListAdapter;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * In the check-in's item editor a video from the device's files goes to the clip screen, is
 * trimmed to a chosen part and attached: its cover and the trimmed video are uploaded to the
 * stand-in, the paragraph plays in the video preview and goes back to the check-in with both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ItemEditorTest {
    /**
     * Robolectric records popup windows and started activities on the application, which is how
     * the test reaches them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void graphicsFirst() {
        ScheduleFlow.nativeGraphicsFirst();
    }

    @Test
    public void aPickedVideoIsTrimmedToAPartAndAttached() throws Exception {
        DeviceFlow.loggedIn("13900000045", "IE45");
        // editData starts empty. The first added paragraph later sits at adapter position 1, and
        // only one content item exists.
        NewEditorActivity editor = ScheduleFlow.screen(NewEditorActivity.class, ARouter.getInstance().build("/schedule/fragment/editor")
                .withObject("editData", new ArrayList<EditItemBean>()).withString("title", "Video").withInt("checkId", 45));
        RecyclerView paragraphs = editor.findViewById(R.id.recyclerView);
        // Drains the main looper so the recycler lays out its first row before its holder is
        // looked up. Without this, findViewHolderForAdapterPosition could return null.
        idle();
        ScheduleFlow.tap(paragraphs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottom_add));
        ScheduleFlow.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.action_video));
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        // The picker's answer is a file URI to the video written by video().
        shadowOf(editor).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video())));

        // The editor answers the picked video by starting the clip screen for a result, and that
        // intent is used to build TrimVideoActivity.
        ShadowActivity.IntentForResult toClip = shadowOf(editor).getNextStartedActivityForResult();
        TrimVideoActivity clip = Robolectric.buildActivity(TrimVideoActivity.class, toClip.intent).setup().get();
        RecyclerView frames = clip.findViewById(R.id.videoThumbList);
        // Ten thumbnails, matching the ten frames registered in video() at one per second.
        Waiting.until(() -> frames.getAdapter().getItemCount() == 10);
        RangeSeekBar range = (RangeSeekBar) ((FrameLayout) clip.findViewById(R.id.seekBarLayout)).getChildAt(0);
        // Moves the left end from x 0 to 30 percent of the bar's width. Over 10 000 ms that is
        // 3000 ms, checked with 100 ms slack. The right end stays at 10 000, leaving 7 seconds
        // selected.
        drag(range, 0, range.getWidth() * 0.3f);
        assertEquals(3000, range.getSelectedMinValue(), 100);
        assertEquals(10_000, range.getSelectedMaxValue());
        assertTrue(((TextView) clip.findViewById(R.id.videoDes)).getText().toString().startsWith("已选取7秒"));
        // Thumbnails load after the item count is set, so the first child's image is awaited
        // before the screenshot.
        Waiting.until(() -> frames.getChildCount() > 0
                && ((android.widget.ImageView) frames.getChildAt(0).findViewById(R.id.thumb)).getDrawable() != null);
        ScreenShot.write(clip, null, "clip-video");
        ScheduleFlow.tap(ScheduleFlow.shown(clip.getWindow().getDecorView(), "完成"));
        // Advances the main looper by one second so delayed work from the finish tap can run
        // before the finish is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Waiting.until(clip::isFinishing);
        Intent trimmed = shadowOf(clip).getResultIntent();
        // The result names the written trimmed file, and a non-zero length shows the trim produced
        // output.
        assertTrue(new File(trimmed.getStringExtra("trimVideo")).length() > 0);

        // The clip's result goes back to the editor under the clip request's intent.
        shadowOf(editor).receiveResult(toClip.intent, Activity.RESULT_OK, trimmed);
        RecyclerListAdapter edited = (RecyclerListAdapter) paragraphs.getAdapter();
        Waiting.until(() -> edited.getContentItems().size() == 1 && edited.getContentItems().get(0).getVideoSrc() != null);
        EditItemBean paragraph = edited.getContentItems().get(0);
        // Stored files are keyed by the URL's last path segment. The stored byte count must equal
        // the trimmed file's length, so the uploaded video is that file.
        String videoKey = Uri.parse(paragraph.getVideoSrc()).getLastPathSegment();
        assertEquals(new File(trimmed.getStringExtra("trimVideo")).length(), StubServer.store().files.get(videoKey).bytes.length);
        // The poster is only checked for presence in the store.
        assertNotNull(StubServer.store().files.get(Uri.parse(paragraph.getPosterSrc()).getLastPathSegment()));
        ScreenShot.write(editor, null, "editor-video");

        // The added paragraph sits at adapter position 1, after the item at 0 whose add button was
        // used.
        ScheduleFlow.tap(paragraphs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.holder));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreViewVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(paragraph.getVideoSrc(), preview.getStringExtra("videoUrl"));

        // Back press leaves a result whose "userEditdata" list must carry the same video URL.
        editor.onBackPressed();
        List<?> returned = (List<?>) shadowOf(editor).getResultIntent().getSerializableExtra("userEditdata");
        assertEquals(paragraph.getVideoSrc(), ((EditItemBean) returned.get(0)).getVideoSrc());
    }

    /** A 10 s video in the device's files, with the frames and samples the media stand-ins read. */
    private File video() throws Exception {
        // Written under the app's external Movies directory, so the URI points to a real file.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "park.mp4");
        // 64 KiB of zero bytes gives the file a size and the extractor track its samples.
        byte[] samples = new byte[64 * 1024];
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(samples);
        }
        // The duration of 10000 ms is registered under the file's absolute path.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // One 64x48 frame for each second from 0 to 9, keyed in microseconds, with each second in
        // its own color so the thumbnails differ.
        for (int second = 0; second < 10; second++) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(40 + second * 20, 120, 200 - second * 15));
            ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), second * 1_000_000L, frame);
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480);
        // 10 s in microseconds, matching the 10000 ms metadata.
        format.setLong(MediaFormat.KEY_DURATION, 10_000_000L);
        // The same byte array becomes the track's samples, so reading the track yields those 64
        // KiB.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), format, samples);
        return file;
    }

    /** A finger drag on the range bar from one x to another. */
    private static void drag(View bar, float fromX, float toX) {
        // Down, move and up share one down time and are 100 ms apart, all at the bar's vertical
        // middle.
        long down = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Runs the main looper's pending tasks without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
