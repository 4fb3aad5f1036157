package ai.zile.app.course.player.video;

import android.content.Context;
import android.util.AttributeSet;

public class HalfPlayer extends Player {

    /**
     * Stays null until setListener is called; b() then skips the callback.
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
    public void a() {
        super.a();
        an.setVisibility(INVISIBLE);
        // Unlike Player.a(), C is left visible here, while an and as stay hidden.
        C.setVisibility(VISIBLE);
        as.setVisibility(INVISIBLE);
    }

    @Override
    public void b() {
        // Player.b() is an empty override, so the listener call is the only effect of b() here.
        super.b();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void a(cn.jzvd.a_2 jzDataSource, int screen) {
        super.a(jzDataSource, screen);
        // Shown for every screen value, unlike Player, which shows it only when screen is 1.
        speedText.setVisibility(VISIBLE);
        if (jzDataSource.f == null) {
            jzDataSource.f = new Object[]{2};
            speedIndex = 2;
        } else {
            speedIndex = (int) jzDataSource.f[0];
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
