/*
 * Click listener that binds a fixed item position to a callback, so each row's instance reports
 * which position was clicked. After calling the action it reports the click to the Sensors Data
 * tracker.
 */
package ai.zile.app.course.listener;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击事件监听器，可自定义回调
 */
public final class ClickListener implements View.OnClickListener {

    final ListenerAction action;
    final int position;


    public interface ListenerAction {
        void onItemClick(int position, View v);
    }

    public ClickListener(ListenerAction action, int position) {
        this.action = action;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        action.onItemClick(position, v);
        // Tracking runs after the action, so an exception thrown by the action skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
