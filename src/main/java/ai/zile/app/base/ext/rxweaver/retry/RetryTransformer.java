package ai.zile.app.base.ext.rxweaver.retry;

import a.a.d.g;
import a.a.d.h;
import a.a.f_2;
import a.a.k_2;
import a.a.p;
import a.a.u;
import a.a.v;
import a.a.x;

import ai.zile.app.base.ext.rxweaver.handler.RetryConfig;
import ai.zile.app.base.ext.rxweaver.handler.RetryFlowableHandler;
import ai.zile.app.base.ext.rxweaver.handler.RetryObservableHandler;
import ai.zile.app.base.ext.rxweaver.provider.ValueProvider;

/**
 * [RetryTransformer]是一个带条件重试功能的[ObservableTransformer]和[FlowableTransformer].
 */
public class RetryTransformer<T> implements k_2<T, T>, v<T, T> {
    /**
     * Shared default for both scheduler slots. Its call() runs only when a(...) builds a chain,
     * not on each subscription.
     */
    private static ValueProvider<x> ioScheduler = new ValueProvider<x>() {

        @Override
        public x call() {
            return scheduler();
        }

        public x scheduler() {
            return a.a.a.b.a_2.a();
        }
    };

    /**
     * 配置[ObservableTransformer]和[FlowableTransformer]的错误重试.
     */
    private h<Throwable, RetryConfig> retryHandler;
    /**
     * 配置上流[Observable]调用的线程调度器.
     */
    private ValueProvider<x> subscribeScheduler;
    /**
     * 配置下流[Observable]调用的线程调度器.
     */
    private ValueProvider<x> observeScheduler;
    /**
     * 配置对上流操作符[Function]响应成功的数据的映射.
     */
    private h<T, p<T>> successMapper;
    /**
     * 配置对上流操作符[Function]响应错误的数据的映射.
     */
    private h<Throwable, p<T>> errorMapper;

    /**
     * 配置当遇到上流操作符[Function]的错误后的操作.
     */
    private g<Throwable> errorAction;

    /**
     * Uses the same ioScheduler provider for both the upstream and the downstream scheduler.
     */
    public RetryTransformer(h<T, p<T>> successMapper, h<Throwable, p<T>> errorMapper, h<Throwable, RetryConfig> retryHandler, g<Throwable> errorAction) {
        this(ioScheduler, ioScheduler, successMapper, errorMapper, retryHandler, errorAction);
    }

    public RetryTransformer(ValueProvider<x> subscribeScheduler, ValueProvider<x> observeScheduler, h<T, p<T>> successMapper, h<Throwable, p<T>> errorMapper, h<Throwable, RetryConfig> retryHandler, g<Throwable> errorAction) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.successMapper = successMapper;
        this.errorMapper = errorMapper;
        this.retryHandler = retryHandler;
        this.errorAction = errorAction;
    }

    @Override
    public u<T> a(p<T> tObservable) {
        // Both providers are called once here, when the chain is built. errorMapper sits before
        // retryWhen, so only errors it rethrows or emits reach the retry handler. doOnError sits
        // after retryWhen, so errorAction sees only the error that ends retrying, not each failed
        // attempt. A new handler is made per call, so all subscriptions to the returned stream
        // share one retry count.
        return tObservable.observeOn(subscribeScheduler.call()).flatMap(new h<T, u<T>>() {
            @Override
            public u<T> apply(T t) throws Exception {
                return successMapper.apply(t);
            }
        }).onErrorResumeNext(new h<Throwable, u<? extends T>>() {
            @Override
            public u<? extends T> apply(Throwable throwable) throws Exception {
                return errorMapper.apply(throwable);
            }
        }).retryWhen(new RetryObservableHandler(retryHandler)).doOnError(errorAction).observeOn(observeScheduler.call());
    }

    @Override
    public org.c.b_2<T> a(f_2<T> tFlowable) {
        // Same order as the Observable form. Both mapper results are turned into Flowables with
        // BUFFER so both paths convert alike.
        return tFlowable.a(subscribeScheduler.call()).a(new h<T, org.c.b_2<T>>() {
            @Override
            public org.c.b_2<T> apply(T t) throws Exception {
                return successMapper.apply(t).toFlowable(a.a.a_2.BUFFER);
            }
        }).c(new h<Throwable, org.c.b_2<T>>() {
            @Override
            public org.c.b_2<T> apply(Throwable throwable) throws Exception {
                return errorMapper.apply(throwable).toFlowable(a.a.a_2.BUFFER);
            }
        }).d(new RetryFlowableHandler(retryHandler)).a(errorAction).a(observeScheduler.call());
    }
}
