/*
 * Receives a counter's new value after a change; the coin code passes the new total.
 */
package ai.zile.app.incentive.core;

/**
 * 变更监听器
 */
public interface ChangeListener<T> {
    void onChanged(T count);
}
