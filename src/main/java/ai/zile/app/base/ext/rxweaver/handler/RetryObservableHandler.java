/*
 * Observable twin of the Flowable retry handler, used as the function given to retryWhen. For each
 * upstream error it asks the provider for a RetryConfig and returns a timer after the configured
 * delay, which resubscribes upstream, or the error, which ends the stream. The count field belongs
 * to the instance, is never reset and grows with every error, whichever config that error gets.
 */
package ai.zile.app.base.ext.rxweaver.handler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryObservableHandler implements Function<Observable<Throwable>, ObservableSource<?>> {

    /**
     * 存储当前已重试的次数.
     */
    private int retryCount;

    /**
     * 对每一个错误配置重试处理的闭包.
     */
    private Function<Throwable, RetryConfig> retryProvider;


    public RetryObservableHandler(Function<Throwable, RetryConfig> provider) {
        if (provider == null)
            throw new NullPointerException("The parameter provider can't be null!");
        this.retryProvider = provider;
    }


    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return retryObservable(throwableObservable);
    }

    /**
     * 实现错误重试的[Function]
     */
    public ObservableSource<?> retryObservable(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {


            @Override
            public ObservableSource<?> apply(final Throwable throwable) throws Exception {
                RetryConfig config = retryProvider.apply(throwable);

                // The delay is copied into a final local so the inner function can capture it.
                final long delayMillis = config.getDelayMillis();

                // Pre-increment: with maxRetries 1, the first error may retry (1 <= 1) and the
                // second fails at once (2 > 1). Errors whose retry the condition declines also
                // raise the count.
                if (++retryCount <= config.getMaxRetries()) {
                    return config.getRetryCondition().call().flatMapObservable(new Function<Boolean, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Boolean retry) throws Exception {
                            if (retry) {
                                // When the timer emits, retryWhen resubscribes to the source.
                                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                            } else {
                                return Observable.error(throwable);
                            }
                        }
                    });
                } else {
                    //否则直接提交错误事件
                    return Observable.error(throwable);
                }
            }


        });
    }
}
