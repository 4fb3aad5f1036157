package ai.zile.app.base.ext.rxweaver.handler;

import a.a.d.h;
import a.a.f_2;

import java.util.concurrent.TimeUnit;

/**
 * retryCount belongs to this instance and nothing resets it. Every error this instance sees counts
 * toward one total, even after a successful retry.
 */
public class RetryFlowableHandler implements h<f_2<Throwable>, org.c.b_2<?>> {
    /**
     * 存储当前已重试的次数.
     */
    private int retryCount;

    /**
     * 对每一个错误配置重试处理的闭包.
     */
    private h<Throwable, RetryConfig> retryProvider;


    public RetryFlowableHandler(h<Throwable, RetryConfig> provider) {
        if (provider == null)
            throw new NullPointerException("The parameter provider can't be null!");
        this.retryProvider = provider;
    }


    @Override
    public org.c.b_2<?> apply(f_2<Throwable> throwableFlowable) throws Exception {
        return retryFlowable(throwableFlowable);
    }

    /**
     * 实现错误重试的[Function]
     */
    public org.c.b_2<?> retryFlowable(f_2<Throwable> throwableFlowable) throws Exception {
        return throwableFlowable.a(new h<Throwable, org.c.b_2<?>>() {


            @Override
            public org.c.b_2<?> apply(final Throwable throwable) throws Exception {
                // The config is looked up per error, so limits may differ by error. The shared
                // count still applies: with maxRetries 2 and two earlier retries, the next error
                // fails at once.
                RetryConfig config = retryProvider.apply(throwable);
                final long delayMillis = config.getDelayMillis();
                // Pre-increment. With maxRetries 1, the first error makes retryCount 1 and may
                // retry, and the second makes it 2 and fails. With maxRetries 0 or less it never
                // retries.
                if (++retryCount <= config.getMaxRetries()) {
                    return config.getRetryCondition().call().b(new h<Boolean, org.c.b_2<?>>() {
                        @Override
                        public org.c.b_2<?> apply(Boolean retry) throws Exception {
                            // Unboxing a null emission here throws.
                            if (retry) {
                                return f_2.b(delayMillis, TimeUnit.MILLISECONDS);
                            } else {
                                return f_2.a(throwable);
                            }
                        }
                    });
                } else {
                    //否则直接提交错误事件
                    return f_2.a(throwable);
                }
            }


        });
    }
}
