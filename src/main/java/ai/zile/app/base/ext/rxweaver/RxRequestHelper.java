/*
 * Builds a RetryTransformer wired with four static handlers: a success wrapper, an error mapper, a
 * token-error policy and a parse-error check. The error mapper reports every failure's stack trace
 * and turns connectivity failures into a ResultException. For a TokenInvalideException, the token
 * policy supplies a RetryConfig whose action runs the NavigatorFragment login flow and yields its
 * boolean result.
 */
package ai.zile.app.base.ext.rxweaver;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ext.rxweaver.handler.RetryConfig;
import ai.zile.app.base.ext.rxweaver.retry.RetryTransformer;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.NetworkUtils;

import androidx.fragment.app.FragmentActivity;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.json.JSONException;

/**
 * 重试操作辅助类
 */
public class RxRequestHelper {

    /**
     * 创建一个重试转换器
     */
    public static <T> RetryTransformer<T> createTransformer(final FragmentActivity activicty) {
        // Only the token handler captures the activity, which it needs to host the login fragment.
        return new RetryTransformer<>(o -> wrapResult(o)
                , throwable -> handleError(throwable)
                , throwable -> handleTokenError(activicty, throwable)
                , throwable -> checkParseError(throwable));
    }

    /**
     * 成功后，转换一下结果
     */
    private static Observable wrapResult(Object o) throws Exception {
        return Observable.just(o);
    }


    /**
     * 出错后，上报错误，无网络时转换为网络异常
     */
    private static Observable handleError(Throwable throwable) throws Exception {
        // The report runs before the mapping below, so connectivity errors are also reported, with
        // their original stack trace.
        ServiceFacade.getSecondaryService().report(null, Arrays.toString(throwable.getStackTrace()), null);
        // Example: an UnknownHostException, or any error while the device reports no connection,
        // becomes ResultException code 9998 with a user-facing message; other errors pass through
        // unchanged.
        if (!NetworkUtils.isNetworkConnected(BaseApp.getInstance()) || throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return Observable.error(new ResultException(9998, "网络好像断开了，请检查网络"));
        }
        return Observable.error(throwable);
    }

    /**
     * token 错误，要求重新登录
     */
    private static RetryConfig handleTokenError(final FragmentActivity activicty, Throwable throwable) throws Exception {
        // 检查token失效
        if (throwable instanceof TokenInvalideException) {
            // Only this case gets a login action; every other error gets a RetryConfig from the
            // no-argument constructor.
            return new RetryConfig(1, 1000, () -> loginAndRetry(activicty));
        } else {
            return new RetryConfig(); // 使用默认配置
        }
    }

    /**
     * 登录然后返回登录结果，true登陆成功，否则登陆失败
     */
    private static Single loginAndRetry(final FragmentActivity activicty) {
        // A new fragment instance is created per call, but requestLogin hands off to an
        // already-added one when present.
        return new NavigatorFragment().requestLogin(activicty)
                .flatMap(aBoolean -> toSingle(aBoolean));
    }

    /**
     * 结果转成Single，用于判断重试
     */
    private static SingleSource toSingle(Boolean b) throws Exception {
        // Passes the login result through unchanged, so true means the login succeeded.
        return Single.just(b);
    }

    // 错误解析
    private static void checkParseError(Throwable throwable) throws Exception {
        boolean isJsonError = throwable instanceof JSONException;
    }
}
