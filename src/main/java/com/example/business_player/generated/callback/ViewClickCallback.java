package com.example.business_player.generated.callback;

import ai.zile.app.base.binding.ViewClickConsumer;

import android.view.View;

/**
 * Click consumer of the player bindings: passes the click to the binding with the id the binding
 * gave it.
 */
public final class ViewClickCallback implements ViewClickConsumer {
    final ClickCallback mListener;
    final int mSourceId;

    public ViewClickCallback(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
