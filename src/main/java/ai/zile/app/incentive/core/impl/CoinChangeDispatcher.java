/*
 * Fans an Integer change out to string-keyed callbacks that are held by soft reference. Each call
 * is posted to the main looper, so changes can be reported from any thread. Entries whose callback
 * was cleared are pruned during dispatch, and the enabled flag stops all delivery when false.
 */
package ai.zile.app.incentive.core.impl;

import ai.zile.app.incentive.core.ChangeListener;
import ai.zile.app.incentive.core.ValueCallback;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 单个参数的变更分发器
 */
public class CoinChangeDispatcher implements ChangeListener<Integer> {
    private Map<String, SoftReference<ValueCallback<Integer>>> listeners;
    private Handler mainHandler = null;
    private boolean enabled = true;

    public CoinChangeDispatcher() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new HashMap<>();
    }

    @Override
    public void onChanged(Integer count) {
        if (!enabled) {
            return;
        }
        if (listeners.size() < 1) {
            return;
        }
        Iterator<String> iterator = listeners.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                continue;
            }
            SoftReference<ValueCallback<Integer>> refValue = listeners.get(key);
            if (refValue == null || refValue.get() == null) {
                // Removing through the iterator avoids ConcurrentModificationException while the
                // key set is being walked.
                iterator.remove();
                continue;
            }
            // The lambda captures the reference, so the callback is fetched again when the post
            // runs.
            mainHandler.post(() -> CoinChangeDispatcher.notifyListener(refValue, count));
        }
    }

    private static void notifyListener(SoftReference<ValueCallback<Integer>> refValue, Integer count) {
        refValue.get().onValue(count);
    }
}
