/*
 * Serves as the function given to Flowable.retryWhen. The provider maps each upstream error to a
 * RetryConfig. The handler then returns either a timer that fires after the configured delay,
 * which makes retryWhen resubscribe upstream, or the error itself, which ends the stream. The
 * retry count is kept in the instance and never reset, so it covers every error this instance has
 * seen.
 */
package ai.zile.app.base.ext.rxweaver.handler;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

public class RetryFlowableHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    /**
     * 存储当前已重试的次数.
     */
    private int retryCount;

    /**
     * 对每一个错误配置重试处理的闭包.
     */
    private Function<Throwable, RetryConfig> retryProvider;


    public RetryFlowableHandler(Function<Throwable, RetryConfig> provider) {
        if (provider == null)
            throw new NullPointerException("The parameter provider can't be null!");
        this.retryProvider = provider;
    }


    @Override
    public Publisher<?> apply(Flowable<Throwable> throwableFlowable) throws Exception {
        return retryFlowable(throwableFlowable);
    }

    /**
     * 实现错误重试的[Function]
     */
    public Publisher<?> retryFlowable(Flowable<Throwable> throwableFlowable) throws Exception {
        return throwableFlowable.flatMap(new Function<Throwable, Publisher<?>>() {


            @Override
            public Publisher<?> apply(final Throwable throwable) throws Exception {
                RetryConfig config = retryProvider.apply(throwable);
                final long delayMillis = config.getDelayMillis();
                // The count is raised before the check: with maxRetries 2, the first and second
                // errors may retry and the third fails at once, since 3 > 2. A retry that the
                // condition declines still uses up a count.
                if (++retryCount <= config.getMaxRetries()) {
                    return config.getRetryCondition().call().flatMapPublisher(new Function<Boolean, Publisher<?>>() {
                        @Override
                        public Publisher<?> apply(Boolean retry) throws Exception {
                            if (retry) {
                                // The timer's single item is the signal that tells retryWhen to
                                // resubscribe.
                                return Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
                            } else {
                                return Flowable.error(throwable);
                            }
                        }
                    });
                } else {
                    //否则直接提交错误事件
                    return Flowable.error(throwable);
                }
            }


        });
    }
}
