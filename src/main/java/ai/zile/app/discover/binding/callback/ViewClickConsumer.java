package ai.zile.app.discover.binding.callback;

import ai.zile.app.base.binding.ViewClickHandler;

import android.view.View;

/**
 * Click consumer of the discover list item bindings: passes the click to the binding with the id
 * the binding gave it.
 */
public final class ViewClickConsumer implements ViewClickHandler {
    final ClickCallback mListener;
    final int mSourceId;

    public ViewClickConsumer(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(View callbackArg_0) {
        mListener.onItemClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onItemClick(int sourceId, View callbackArg_0);
    }
}
