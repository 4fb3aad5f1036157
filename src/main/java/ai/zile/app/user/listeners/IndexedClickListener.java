/*
 * Adapts an Android click listener to a shared handler. Each instance carries an index, forwards
 * the clicked view with that index, and then reports the click to the Sensors Data auto-track
 * helper.
 */
package ai.zile.app.user.listeners;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class IndexedClickListener implements android.view.View.OnClickListener {

    final IndexedClickHandler handler;
    final int index;

    public IndexedClickListener(IndexedClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
        handler.onIndexedClick(index, view);
        // This runs after the handler, so if onIndexedClick throws, the click is not tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** A handler of an indexed click. */
    public interface IndexedClickHandler {
        /** Called when the view is clicked. */
        void onIndexedClick(int index, android.view.View view);
    }
}
