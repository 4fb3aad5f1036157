/*
 * Process-wide singleton that maps string keys to byte arrays held through soft references, so the
 * garbage collector may reclaim entries under memory pressure. The nested holder class creates the
 * instance on the first getInstance call.
 */
package ai.zile.app.course.base;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ByteCache {

    private Map<String, SoftReference<byte[]>> cache = new HashMap<>();

    private static class InstanceHolder {
        private static ByteCache instance = new ByteCache();
    }

    private ByteCache() {
    }

    public static ByteCache getInstance() {
        return InstanceHolder.instance;
    }

    public void put(@NonNull String key, @NonNull byte[] bytes) {
        // An existing entry is cleared and removed before the new reference is stored, so a
        // repeated key keeps only the latest array.
        if (cache.containsKey(key)) {
            SoftReference<byte[]> softReference = cache.get(key);
            if (softReference != null) {
                softReference.clear();
            }
            cache.remove(key);
        }
        cache.put(key, new SoftReference<>(bytes));
    }

    public byte[] get(@NonNull String key) {
        if (!cache.containsKey(key)) {
            return null;
        }

        SoftReference<byte[]> softReference = cache.get(key);
        // null covers both a key that was never stored and an array the collector has already
        // reclaimed.
        if (softReference == null || softReference.get() == null)
            return null;
        return softReference.get();
    }
}
