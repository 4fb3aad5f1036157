package ai.zile.app.discover.generated.callback;

import ai.zile.app.base.binding.ViewClickHandler;

import android.view.View;

/**
 * Click consumer of the discover home row bindings: passes the click to the binding with the id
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
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
