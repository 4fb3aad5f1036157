/*
 * Holds the retry settings that the retry handlers read for each error: how many retries are
 * allowed, the delay before each one, and a provider of a Single that decides whether to retry.
 * The empty constructor gives 1 retry, a 1000 ms delay and a condition that emits false, so by
 * default the error is passed on without retrying.
 */
package ai.zile.app.base.ext.rxweaver.handler;

import io.reactivex.Single;

import ai.zile.app.base.ext.rxweaver.provider.ValueProvider;

/**
 * 重试配置
 */
public class RetryConfig {
    private static int DEFAULT_MAX_RETRIES = 1;
    private static int DEFAULT_DELAY_MILLIS = 1000;
    /**
     * Each call builds a new Single that emits false.
     */
    private static ValueProvider<Single<Boolean>> DEFAULT_CONDITION = new ValueProvider<Single<Boolean>>() {
        @Override
        public Single<Boolean> call() {
            return create();
        }

        public Single<Boolean> create() {
            return Single.just(false);
        }
    };
    /**
     * 最大重试次数.
     */
    private int maxRetries;
    /**
     * 重试延迟毫秒数.
     */
    private int delayMillis;
    /**
     * 判断重试条件.
     */
    private ValueProvider<Single<Boolean>> retryCondition;

    public RetryConfig() {
        this(DEFAULT_MAX_RETRIES, DEFAULT_DELAY_MILLIS, DEFAULT_CONDITION);
    }

    public RetryConfig(int maxRetries, int delayMillis, ValueProvider<Single<Boolean>> retryCondition) {
        // The condition is rejected when null so the handlers can call it unchecked; a maxRetries
        // of 0 or less means no retry, because the first count of 1 already exceeds it.
        if (retryCondition == null)
            throw new NullPointerException("the parameter retryCondition can't be null.");
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCondition = retryCondition;
    }


    public int getMaxRetries() {
        return maxRetries;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public ValueProvider<Single<Boolean>> getRetryCondition() {
        return retryCondition;
    }

}
