package ai.zile.app.base.ext.rxweaver.provider;

/**
 * <pre>
 *     desc   : Provider
 * </pre>
 */
public interface ValueProvider<T> {
    /**
     * May be called many times. RetryConfig's condition is called once per retry attempt.
     */
    T call();
}
