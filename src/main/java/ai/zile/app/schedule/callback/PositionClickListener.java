/*
 * Binds a fixed list position to a ViewClickHandler, so a click that reaches accept is forwarded
 * as onItemViewClick(position, view).
 */
package ai.zile.app.schedule.callback;

import android.view.View;

import ai.zile.app.base.binding.ViewClickConsumer;

public final class PositionClickListener implements ViewClickConsumer {

    /**
     * Both fields are final, so a listener always reports the position it was built with, and an
     * item that moves to a new position needs a new listener.
     */
    final ViewClickHandler handler;
    final int position;

    /**
     * The clicked view goes to the handler with this listener's position.
     */
    @Override
    public void accept(View o) throws Exception {
        dispatchClick(o);
    }

    public interface ViewClickHandler {
        void onItemViewClick(int position, View view);
    }

    public PositionClickListener(ViewClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public void dispatchClick(View view) {
        handler.onItemViewClick(position, view);
    }
}
