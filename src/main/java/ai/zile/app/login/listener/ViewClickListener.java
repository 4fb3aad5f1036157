/*
 * Turns a ViewClickConsumer callback into a numbered click: each instance pairs a ClickHandler
 * with a fixed id and forwards every accepted view to handler.onClick(id, view), so one handler
 * can tell its sources apart.
 */
package ai.zile.app.login.listener;

import android.view.View;

import ai.zile.app.base.binding.ViewClickConsumer;

public final class ViewClickListener implements ViewClickConsumer {

    final ClickHandler handler;
    final int clickId;

    @Override
    public void accept(View event) throws Exception {
        dispatchClick((View) event);
    }

    public ViewClickListener(ViewClickListener.ClickHandler clickHandler, int id) {
        handler = clickHandler;
        clickId = id;
    }

    public void dispatchClick(View v) {
        handler.onClick(clickId, v);
    }

    public interface ClickHandler {
        void onClick(int id, View view);
    }
}
