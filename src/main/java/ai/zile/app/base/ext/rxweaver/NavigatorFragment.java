/*
 * A headless fragment that turns a login check into a Single<Boolean>. requestLogin adds the
 * fragment under its class name, or reuses one already present. observeLoginResult then creates
 * fresh result and cancel subjects and waits until the fragment is attached before checking the
 * stored login state. If the user is logged in it emits true at once; otherwise it opens the login
 * route for a result and emits when that returns. The Single yields the result, or false when the
 * login screen returns without RESULT_OK.
 */
package ai.zile.app.base.ext.rxweaver;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.utils.PrefUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class NavigatorFragment extends Fragment {

    /**
     * RxJava
     */
    private PublishSubject<Boolean> resultSubject; // 登录结果
    private PublishSubject<Boolean> cancelSubject; // 取消登录
    /**
     * Emits once on the first onAttach and then completes, which releases any waitForAttach
     * subscriber.
     */
    private PublishSubject<Boolean> attachSubject = PublishSubject.create(); // 自己的生命周期

    public Single<Boolean> requestLogin(FragmentActivity transaction) {
        FragmentManager fm = transaction.getSupportFragmentManager();
        // The tag lookup lets repeated requests share one added fragment. When one exists, this
        // new instance is left unused and the existing fragment's subjects are reset.
        Fragment fragment = fm.findFragmentByTag(NavigatorFragment.class.getSimpleName());
        if (fragment == null) {
            // commitAllowingStateLoss adds the fragment asynchronously, so it is not yet attached
            // when observeLoginResult runs.
            fm.beginTransaction().add(this, NavigatorFragment.class.getSimpleName()).commitAllowingStateLoss();
            return observeLoginResult(transaction);
        } else {
            return ((NavigatorFragment) fragment).observeLoginResult(transaction);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
        attachSubject.onComplete();
    }

    public Single<Boolean> observeLoginResult(FragmentActivity transaction) {
        // Each call replaces both subjects, so a Single returned by an earlier call no longer
        // receives results.
        resultSubject = PublishSubject.create();
        cancelSubject = PublishSubject.create();
        waitForAttach(transaction);
        // takeUntil ends the stream empty when cancel fires, and single(false) then emits false; a
        // result emitted first wins.
        return resultSubject.takeUntil(cancelSubject).single(false);
    }

    @SuppressLint({"CheckResult", "AutoDispose"})
    public void waitForAttach(final FragmentActivity transaction) {
        if (!isAdded()) {
            /**
             * 第一次登录，必须得等到Fragment生命周期之后，才能继续
             * 当Fragment fm add()的时候，并不是立刻onAttach
             */
            attachSubject.subscribe(aBoolean -> NavigatorFragment.this.onAttached(transaction, aBoolean));
        } else {
            // 非第一次登录,那么走到这里来.
            completeIfLoggedIn(transaction);
        }
    }

    /**
     * 订阅成功回调
     */
    private void onAttached(FragmentActivity transaction, Boolean aBoolean) throws Exception {
        completeIfLoggedIn(transaction);
    }

    private void completeIfLoggedIn(FragmentActivity transaction) {
        // When logged in, event 18 with true is posted on RxBus and resultSubject emits true.
        if (PrefUtils.isLogin()) {
            // 登录成功，发出登录成功的事件
            RxBus.getInstance().post(18, true);
            // Completing right after onNext ends the stream, so single emits true.
            resultSubject.onNext(true);
            resultSubject.onComplete();
        } else {
            // When not logged in, the login screen is opened.
            navigateToLogin(this);
        }
    }

    /**
     * 跳转登录页面
     */
    public static void navigateToLogin(Fragment fragment) {
        //跳转到登录页面
        RouteNavigator.Factory.create(fragment, "/login/splash/").navigateForResult(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Even on RESULT_OK the stored state is read again, so the Single emits false if the
            // login screen closed OK without a login.
            boolean isLogin = PrefUtils.isLogin();
            resultSubject.onNext(isLogin);
            resultSubject.onComplete();
        } else {
            // Cancel only emits here; the takeUntil then completes and the Single falls back to
            // false.
            cancelSubject.onNext(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the three overrides below only forward the lifecycle call to the analytics
        // auto-track helper after calling super.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
