package ai.zile.app.course.player.video;

import android.content.Context;
import android.util.AttributeSet;

public class HalfPlayer extends Player {

    /**
     * Stays null until setListener is called; dissmissControlView() then skips the callback.
     */
    private HalfPlayerListener listener = null;

    public HalfPlayer(Context context) {
        super(context);
    }

    public HalfPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HalfPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(INVISIBLE);
        // Unlike Player.setScreenNormal(), fullscreenButton is left visible here, while backButton and tinyBackImageView stay hidden.
        fullscreenButton.setVisibility(VISIBLE);
        tinyBackImageView.setVisibility(INVISIBLE);
    }

    @Override
    public void dissmissControlView() {
        // Player.dissmissControlView() is an empty override, so the listener call is the only effect of dissmissControlView() here.
        super.dissmissControlView();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void setUp(cn.jzvd.JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // Shown for every screen value, unlike Player, which shows it only when screen is 1.
        speedText.setVisibility(VISIBLE);
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{2};
            speedIndex = 2;
        } else {
            speedIndex = (int) jzDataSource.objects[0];
        }
        if (speedIndex == 2) {
            speedText.setText("倍速");
        } else {
            speedText.setText(indexToSpeed(speedIndex) + "X");
        }
    }

    public interface HalfPlayerListener {
        void onDismiss();
    }
}
