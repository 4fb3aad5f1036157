/*
 * Receives a single value; the coin dispatcher invokes it on the main thread.
 */
package ai.zile.app.incentive.core;

public interface ValueCallback<T> {
    void onValue(T value);
}
