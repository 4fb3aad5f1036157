package ai.zile.app.base.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming less than MIN_INTERVAL_MS after the last one it
 * passed on, so a double tap runs the action once.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
