/*
 * Extends the JzvdStd video player with a seven-step playback speed control, progress forwarding
 * and automatic restart after errors. The chosen speed step lives in speedIndex and is also stored
 * in jzDataSource.objects[0], so setUp() can restore it when the same data source is set up again
 * and onClick() can write changes back. onProgress() keeps the latest position, which onError()
 * and onStateError() use to restart playback from that point. Both setUp() and onClick() turn the
 * step into a rate through indexToSpeed().
 */
package ai.zile.app.course.player.video;

import ai.zile.app.base.utils.ProgressListener;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.course.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Player extends JzvdStd {

    private ProgressListener progressListener;
    TextView speedText;
    /**
     * Speed step from 0 to 6; step 2 maps to 1.0x in indexToSpeed().
     */
    int speedIndex = 2;
    /**
     * Last position reported to onProgress(); it stays 0 until the first report, so an error
     * before then restarts from the beginning.
     */
    public long position = 0;

    public Player(Context context) {
        super(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedText = findViewById(R.id.tv_speed);
        // Registering this player as the click listener routes taps on the speed button into
        // onClick() below.
        speedText.setOnClickListener(this);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // All three controls are hidden on the normal screen; HalfPlayer overrides this to show
        // fullscreenButton again.
        backButton.setVisibility(INVISIBLE);
        fullscreenButton.setVisibility(INVISIBLE);
        tinyBackImageView.setVisibility(INVISIBLE);
    }

    /**
     * Empty, so the JzvdStd behaviour of dissmissControlView() runs neither for this player nor for HalfPlayer.
     */
    @Override
    public void dissmissControlView() {
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        // Kept so onError(int, int) and onStateError() can copy the last reported position into seekToInAdvance before calling
        // startVideo().
        this.position = position;
        if (progressListener != null) {
            progressListener.onProgress(percent, position, duration);
        }
    }

    public ProgressListener getProgress() {
        return progressListener;
    }

    public void setProgress(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ajz_layout_std;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Each tap advances one step and wraps from 6 to 0, e.g. 5 (1.75x), then 6 (2.0x), then 0
        // (0.5x). If setSpeed throws, a toast is shown but the label and the stored step still
        // advance. After a tap the label always shows a number, so landing on step 2 shows "1.0X"
        // rather than the word label set in setUp().
        if (v.getId() == R.id.tv_speed) {
            if (speedIndex == 6) {
                speedIndex = 0;
            } else {
                speedIndex++;
            }
            try {
                this.mediaInterface.setSpeed(indexToSpeed(speedIndex));
            } catch (Exception e) {
                ToastHelper.showToast("倍数播放出现错误请请重试");
            }
            speedText.setText(indexToSpeed(speedIndex) + "X");
            // Writes the step back into the data source so a later setUp() with it restores the
            // same speed; this relies on objects having been created in setUp().
            jzDataSource.objects[0] = speedIndex;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setUp(cn.jzvd.JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // The speed button shows only when screen is 1; for any other value it is hidden and takes
        // no space.
        if (screen == 1) {
            speedText.setVisibility(VISIBLE);
        } else {
            speedText.setVisibility(GONE);
        }
        // A source with no objects gets a fresh array holding step 2; otherwise objects[0] must
        // hold an Integer step, since it is cast to int.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{2};
            speedIndex = 2;
        } else {
            speedIndex = (int) jzDataSource.objects[0];
        }
        // Step 2 shows a word label instead of a rate; other steps show the rate, e.g. step 4
        // shows "1.5X".
        if (speedIndex == 2) {
            speedText.setText("倍速");
        } else {
            speedText.setText(indexToSpeed(speedIndex) + "X");
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == 703) {
            Log.e("JZVD", "onInfo: " + extra);
        }
    }

    @Override
    public void onError(int what, int extra) {
        // After the base handling, the saved position goes into seekToInAdvance and startVideo()
        // plays the same source again from there; onStateError() below does the same.
        super.onError(what, extra);
        // 从当前进度继续播放
        seekToInAdvance = position;
        startVideo();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // 从当前进度继续播放
        seekToInAdvance = position;
        startVideo();
    }

    /**
     * Steps 0 to 6 map to 0.5x through 2.0x in 0.25x increments; any other value returns 0.
     */
    protected float indexToSpeed(int speedIndex) {
        if (speedIndex == 0) {
            return 0.5f;
        } else if (speedIndex == 1) {
            return 0.75f;
        } else if (speedIndex == 2) {
            return 1.0f;
        } else if (speedIndex == 3) {
            return 1.25f;
        } else if (speedIndex == 4) {
            return 1.5f;
        } else if (speedIndex == 5) {
            return 1.75f;
        } else if (speedIndex == 6) {
            return 2.0f;
        }

        return 0;
    }
}
