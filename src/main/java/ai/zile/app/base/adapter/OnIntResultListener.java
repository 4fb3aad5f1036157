/*
 * Callback interface that hands one integer result to its listener.
 */
package ai.zile.app.base.adapter;

public interface OnIntResultListener {
    void onResult(int type);
}
