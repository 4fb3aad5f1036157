/*
 * Adapts ViewClickConsumer to an item callback: accept passes the view to dispatchClick, which
 * calls the action with the position fixed at construction.
 */
package ai.zile.app.course.listener;

import ai.zile.app.base.binding.ViewClickConsumer;

import android.view.View;

/**
 * 点击事件监听器，可自定义回调
 */
public final class ClickConsumer implements ViewClickConsumer {

    final ClickAction action;
    final int position;

    @Override
    public void accept(View view) throws Exception {
        dispatchClick((View) view);
    }

    public interface ClickAction {
        void onItemClick(int position, View v);
    }

    public ClickConsumer(ClickAction action, int position) {
        this.action = action;
        this.position = position;
    }

    public void dispatchClick(View v) {
        // A null action given to the constructor fails here with NullPointerException on the first
        // click.
        action.onItemClick(position, v);
    }
}
