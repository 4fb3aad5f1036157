/*
 * Single-method callback that receives one value of type T.
 */
package ai.zile.app.base.web.bridge;

public interface ValueCallback<T> {
	void onValue(T t);
}
