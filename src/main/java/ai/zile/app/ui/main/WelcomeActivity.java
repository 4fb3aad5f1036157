package ai.zile.app.ui.main;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.login.SplashActivity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseNoModelActivity {

    /**
     * Seconds to wait before showing the dialog or navigating.
     */
    private int delaySeconds = 1;

    private NotifyAgreementDialogFragment agreementDialog;
    private Consumer<Long> countdownObserver;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // When an existing task is brought to the front, this screen just closes so the launch
        // flow does not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (PrefUtils.isFirstStart()) {
            // The dialog instance is created and given its listener now, but it is shown only
            // after the delay.
            agreementDialog = (NotifyAgreementDialogFragment) ARouter.getInstance()
                    .build("/app/notifyagreement/").navigation();
            agreementDialog.setListener(new NotifyAgreementDialogFragment.AgreementCallback() {
                @Override
                public void onAgree() {
                    agreementDialog.dismiss();
                    finish();
                }

                @Override
                public void onDisagree() {
                    agreementDialog.dismiss();
                    PrefUtils.setFirstStart(false);
                    startActivity(new Intent(activity, SplashActivity.class));
                    finish();
                }
            });
            countdownObserver = this::showAgreementDialog;
        } else {
            countdownObserver = this::navigateOnLaunch;
        }
        // The subscription is tied to this activity's lifecycle, so the callback cannot fire after
        // destroy.
        Flowable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(countdownObserver);
    }

    private void showAgreementDialog(Long seconds) throws Exception {
        // Both delayed paths set the same three start flags before continuing.
        PrefUtils.setShowMobileNetTips(true);
        PrefUtils.setLoadDeviceStatus(true);
        PrefUtils.setAppStartStatus(true);
        agreementDialog.show(getSupportFragmentManager(), NotifyAgreementDialogFragment.TAG);
    }

    private void navigateOnLaunch(Long seconds) throws Exception {
        PrefUtils.setShowMobileNetTips(true);
        PrefUtils.setLoadDeviceStatus(true);
        PrefUtils.setAppStartStatus(true);
        // The next screen depends only on the stored login state.
        if (PrefUtils.isLogin()) {
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            startActivity(new Intent(activity, SplashActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window.
        if (agreementDialog != null) {
            if (agreementDialog.isAdded()) {
                agreementDialog.dismissAllowingStateLoss();
            }
            agreementDialog = null;
        }
    }
}
