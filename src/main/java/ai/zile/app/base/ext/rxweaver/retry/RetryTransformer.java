/*
 * Adds item mapping, error fallback, conditional retry and thread switching to an Observable or a
 * Flowable used with compose. Upstream items are moved by observeOn to the scheduler from
 * subscribeScheduler, and each one is expanded by successMapper. An error goes first to
 * errorMapper's fallback stream. An error still left goes to a new retry handler built from
 * retryHandler, which may resubscribe the whole upstream. A final error runs errorAction, and
 * results are then delivered on observeScheduler.
 */
package ai.zile.app.base.ext.rxweaver.retry;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import ai.zile.app.base.ext.rxweaver.handler.RetryConfig;
import ai.zile.app.base.ext.rxweaver.handler.RetryFlowableHandler;
import ai.zile.app.base.ext.rxweaver.handler.RetryObservableHandler;
import ai.zile.app.base.ext.rxweaver.provider.ValueProvider;

/**
 * [RetryTransformer]是一个带条件重试功能的[ObservableTransformer]和[FlowableTransformer].
 */
public class RetryTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {
    /**
     * Returns the Android main-thread scheduler; the four-argument constructor uses it for both
     * the upstream and the downstream scheduler.
     */
    private static ValueProvider<Scheduler> ioScheduler = new ValueProvider<Scheduler>() {

        @Override
        public Scheduler call() {
            return scheduler();
        }

        public Scheduler scheduler() {
            return AndroidSchedulers.mainThread();
        }
    };

    /**
     * 配置[ObservableTransformer]和[FlowableTransformer]的错误重试.
     */
    private Function<Throwable, RetryConfig> retryHandler;
    /**
     * 配置上流[Observable]调用的线程调度器.
     */
    private ValueProvider<Scheduler> subscribeScheduler;
    /**
     * 配置下流[Observable]调用的线程调度器.
     */
    private ValueProvider<Scheduler> observeScheduler;
    /**
     * 配置对上流操作符[Function]响应成功的数据的映射.
     */
    private Function<T, Observable<T>> successMapper;
    /**
     * 配置对上流操作符[Function]响应错误的数据的映射.
     */
    private Function<Throwable, Observable<T>> errorMapper;

    /**
     * 配置当遇到上流操作符[Function]的错误后的操作.
     */
    private Consumer<Throwable> errorAction;

    public RetryTransformer(Function<T, Observable<T>> successMapper, Function<Throwable, Observable<T>> errorMapper, Function<Throwable, RetryConfig> retryHandler, Consumer<Throwable> errorAction) {
        this(ioScheduler, ioScheduler, successMapper, errorMapper, retryHandler, errorAction);
    }

    /**
     * No argument is null-checked here; the scheduler providers are called once for each apply,
     * not stored as schedulers.
     */
    public RetryTransformer(ValueProvider<Scheduler> subscribeScheduler, ValueProvider<Scheduler> observeScheduler, Function<T, Observable<T>> successMapper, Function<Throwable, Observable<T>> errorMapper, Function<Throwable, RetryConfig> retryHandler, Consumer<Throwable> errorAction) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.successMapper = successMapper;
        this.errorMapper = errorMapper;
        this.retryHandler = retryHandler;
        this.errorAction = errorAction;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> tObservable) {
        // A new retry handler is made on each apply, so each composed chain has its own retry
        // count. onErrorResumeNext sits before retryWhen, so an errorMapper stream that emits
        // normally swallows the error and skips retries, while one that errors is still retried.
        return tObservable.observeOn(subscribeScheduler.call()).flatMap(new Function<T, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(T t) throws Exception {
                return successMapper.apply(t);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
            @Override
            public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                return errorMapper.apply(throwable);
            }
        }).retryWhen(new RetryObservableHandler(retryHandler)).doOnError(errorAction).observeOn(observeScheduler.call());
    }

    @Override
    public Publisher<T> apply(Flowable<T> tFlowable) {
        return tFlowable.observeOn(subscribeScheduler.call()).flatMap(new Function<T, Publisher<T>>() {
            @Override
            public Publisher<T> apply(T t) throws Exception {
                // An Observable has no backpressure, so BUFFER holds every mapped item until the
                // downstream requests it.
                return successMapper.apply(t).toFlowable(BackpressureStrategy.BUFFER);
            }
        }).onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
            @Override
            public Publisher<T> apply(Throwable throwable) throws Exception {
                return errorMapper.apply(throwable).toFlowable(BackpressureStrategy.BUFFER);
            }
        }).retryWhen(new RetryFlowableHandler(retryHandler)).doOnError(errorAction).observeOn(observeScheduler.call());
    }
}
