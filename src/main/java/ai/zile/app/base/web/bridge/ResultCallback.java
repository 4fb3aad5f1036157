/*
 * Reports an outcome through onSuccess or onError, both carrying a T.
 */
package ai.zile.app.base.web.bridge;

public interface ResultCallback<T> {
	void onSuccess(T result);
	void onError(T error);
}
