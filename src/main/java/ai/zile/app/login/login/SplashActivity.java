/*
 * Runs the entry screen offering phone or WeChat login, both gated on an agreement checkbox. Setup
 * requests network permissions, registers with the WeChat SDK and listens on two RxBus codes: code
 * 1 feeds a WeChat authorization code into loginWithCode, and code 2 sets the checkbox. A login
 * response either saves the session and opens the main screen or forwards a bind code to the login
 * screen. Any screen started from here that returns RESULT_OK closes this one.
 */
package ai.zile.app.login.login;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.login.R;
import ai.zile.app.login.api.LoginRequests;
import ai.zile.app.login.bean.WechatLogin;
import ai.zile.app.login.databinding.LoginActivitySplashBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

import java.util.Stack;

@Route(path = "/login/splash/")
public class SplashActivity extends BaseNoModelActivity<LoginActivitySplashBinding> {
    private IWXAPI wxApi;
    @Autowired
    String refresh;

    /**
     * Set from the Intent by the generated ARouter injector and forwarded to every login-screen
     * navigation.
     */
    @Autowired
    String from;
    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_splash;
    }

    @Override
    protected void initBeforeView() {
        // Finishes this new instance when the activity stack already holds one of this class,
        // matched by full class name; an empty stack lets setup continue.
        Stack<Activity> stack = ActivityStack.getStack();
        boolean isExists = false;
        if (!stack.empty()) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).getComponentName().getClassName().equals("ai.zile.app.login.login.SplashActivity")) {
                    isExists = true;
                    break;
                } else {
                    isExists = false;
                }
            }
        }
        if (isExists) {
            finish();
        }
    }

    @Override
    protected void initView() {
        binding.setSplash(this);
        binding.setLifecycleOwner(this);
        //微信授权
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        // Registers the app id that wxApi was created with; onWechatClick sends its auth request
        // through this same instance.
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // RxPermissions emits one Boolean, true only when both permissions are granted.
        rxPermissions
                .request(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::showPermissionDialog);
        // Data posted on code 1 must be the code String, or the cast in onWechatEvent throws.
        RxBus.getInstance().observe(1, BusEvent.class)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onWechatEvent);
        // Switched to the UI thread because the handler changes a view.
        RxBus.getInstance().observe(2, Boolean.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::setAgreementChecked);
        ServiceFacade.getQuaternaryService().trackSplashShown();
    }

    private void showPermissionDialog(Boolean permission) throws Exception {
        // Only a denial shows the dialog; confirm opens app settings, cancel just closes it, and
        // touches outside cannot dismiss it.
        if (!permission) {
            SelectTipsDialog.showSelectTipsWithButtons(activity, "去设置", "取消", "权限设置", "只有授权请求的权限，我们才能更好的为你服务", new SelectTipsDialog.DefaultSelectTipsListener() {
                @Override
                public void onConfirm() {
                    SettingsUtils.openAppSettings();
                }

                @Override
                public void onCancel() {
                }
            }).setCanceledOnTouchOutside(false);
        }
    }

    private void onWechatEvent(BusEvent s) throws Exception {
        loginWithCode((String) s.getData());
    }

    private void setAgreementChecked(Boolean ch) throws Exception {
        binding.agreementCheckBox.setChecked(ch);
    }

    /**
     * 开始登录，跳转到登录页
     */
    public void onLoginClick() {
        // An unticked agreement only shows a toast. Request code 99 lets onActivityResult close
        // this screen when the login screen returns RESULT_OK.
        if (binding.agreementCheckBox.isChecked()) {
            ServiceFacade.getQuaternaryService().trackLoginType(1);
            ARouter.getInstance().build("/login/login/")
                    .withString("from", from)
                    .withInt("loginType", 1)
                    .navigation(activity, 99);
        } else {
            ToastHelper.showToastWithGravity(Gravity.BOTTOM, getString(R.string.login_tips_duyaya_contract));
        }
    }

    public void onWechatClick() {
        // The auth reply is not read here; login proceeds only when its code arrives on bus code
        // 1.
        if (binding.agreementCheckBox.isChecked()) {
            ServiceFacade.getQuaternaryService().trackLoginType(2);
            if (wxApi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                wxApi.sendReq(req);
            } else {
                ToastHelper.showToastWithGravity(Gravity.BOTTOM, getString(R.string.login_tips_not_install_wechat));
            }
        } else {
            ToastHelper.showToastWithGravity(Gravity.BOTTOM, getString(R.string.login_tips_duyaya_contract));
        }
    }

    /**
     * 跳转到首页
     */
    public void goToMain() {
        // Finishes after navigating so that back does not return here.
        ARouter.getInstance().build("/app/main/")
                .withTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out)
                .navigation(activity, 0);
        finish();
    }

    /**
     * 用户协议
     */
    public void showContractDialog() {
        ((DialogFragment) ARouter.getInstance().build("/login/fragment/contract/").navigation())
                .show(getSupportFragmentManager(), "ContractWebDialogFragment");
    }


    public void toggleAgreement() {
        boolean checked = binding.agreementCheckBox.isChecked();
        binding.agreementCheckBox.setChecked(!checked);
    }

    /**
     * 微信授权后得到参数进行登录认证
     *
     * @param code 微信code
     */
    public void loginWithCode(String code) {
        // ResultMap yields the WechatLogin for handleLoginResult; any error, mapping included,
        // becomes a toast, and the subscription ends with the activity's scope.
        LoginRequests.requestWechatLogin(code)
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::handleLoginResult, SplashActivity::showError);
    }

    private void handleLoginResult(WechatLogin result) throws Exception {
        // A bound account saves the session, with kid and user ids turned into strings by
        // concatenation, then calls finishAll on the activity stack before opening the main
        // screen.
        if (result.isBind()) {
            PrefUtils.setAccessToken(result.getAccessToken());
            PrefUtils.setFamilyId(result.getFamilyId());
            PrefUtils.setKidId(result.getKidId() + "");
            PrefUtils.setUserId(result.getUid() + "");
            PrefUtils.setLogin(true);
            PrefUtils.setPhoneNumber(result.getPhone());
            ActivityStack.getInstance().finishAll();
            ARouter.getInstance().build("/app/main/").navigation();
        } else {
            // An unbound account goes to the login screen with the bind code and loginType 0.
            ARouter.getInstance().build("/login/login/")
                    .withString("bindCode", result.getBindCode())
                    .withInt("loginType", 0)
                    .withString("from", from)
                    .navigation(activity, 0);
        }
    }


    private static void showError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so both the phone login (99) and the bind flow (0) end this
        // screen on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Asks ActivityStack to finish all but this class, by its full name, then finishes this
        // one before the default back handling runs.
        ActivityStack.getInstance().finishAllExcept("ai.zile.app.login.login.SplashActivity");
        finish();
        super.onBackPressed();
    }
}
