package ai.zile.app.listeners;

import ai.zile.app.base.binding.ViewClickConsumer;

import android.view.View;

/**
 * Click consumer of the app module's bindings: hands the click to the binding with the id the
 * binding gave it.
 */
public final class ClickConsumer implements ViewClickConsumer {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickConsumer(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
