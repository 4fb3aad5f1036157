package ai.zile.app.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its context weakly, so pending messages don't keep a view or
 * activity alive; a message that arrives after the context is gone is dropped.
 */
public class WeakHandler extends Handler {

    private final WeakReference<Context> contextRef;

    public WeakHandler(Context context) {
        super(Looper.getMainLooper());
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void dispatchMessage(android.os.Message msg) {
        if (contextRef.get() != null) {
            super.dispatchMessage(msg);
        }
    }
}
