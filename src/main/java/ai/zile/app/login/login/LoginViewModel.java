/*
 * Drives phone-and-captcha login. LoginActivity observes phone and captcha and calls
 * checkPhoneValid and checkLoginEnabled on each change, which set canSendCaptcha and canLogin from
 * digit patterns. sendCaptcha requests a code and starts a 60-second countdown; its ticks update
 * captchaButtonText and re-enable sending, and a failed request cancels it. login checks the
 * inputs and calls one of two repository requests chosen by loginType. On success it stores the
 * returned session in PrefUtils, sets loginSuccess and routes on depending on whether the user is
 * new; a failure shows the error message and sets loginSuccess to false.
 */
package ai.zile.app.login.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.login.R;
import ai.zile.app.login.bean.WechatLogin;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * 家长手机登录界面ViewModel
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * 手机号匹配正则式
     */
    private Pattern phonePattern = Pattern.compile("\\d{8,}");
    /**
     * 验证码匹配正则式
     */
    private Pattern captchaPattern = Pattern.compile("^\\d{4}$");

    /**
     * 手机号
     */
    public MutableLiveData<String> phone = new MutableLiveData<>();
    /**
     * 验证码
     */
    public MutableLiveData<String> captcha = new MutableLiveData<>();
    /**
     * "发送验证码"按钮是否可用
     */
    public MutableLiveData<Boolean> canSendCaptcha = new MutableLiveData<>();
    /**
     * "登录"按钮是否可用
     */
    public MutableLiveData<Boolean> canLogin = new MutableLiveData<>();
    /**
     * "发送验证码"按钮文本
     */
    public MutableLiveData<String> captchaButtonText = new MutableLiveData<>();
    /**
     * 是否登录成功
     */
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /**
     * "发送验证码"倒计时timer
     */
    private Disposable captchaTimer;

    /**
     * Sent with the phone and captcha on the loginType 0 path; LoginActivity sets it from its
     * route extra.
     */
    public String bindCode;

    /**
     * 0 chooses loginByWechat with onBindSuccess and onBindError; any other value chooses
     * bindWechat with onLoginSuccess and onLoginError.
     */
    public int loginType;

    public String from;

    public LoginViewModel(@NonNull Application application) {
        super(application);

        // Setting both flags to false keeps them non-null, which the unboxing of canSendCaptcha in
        // sendCaptcha and LoginActivity's Boolean observers rely on.
        canSendCaptcha.setValue(false);
        canLogin.setValue(false);
        captchaButtonText.setValue("获取验证码");
    }

    /**
     * 登录
     */
    public void login(FragmentActivity activity,String countryCode) {

        // validateInputs checks only emptiness and the network; the digit patterns are applied
        // only in checkPhoneValid and checkLoginEnabled.
        if (!validateInputs()) {
            loginSuccess.setValue(false);
            return;
        }

        // Both paths map the response through ResultMap, apply the request transformer built from
        // the activity, and tie the subscription to this view model's AutoDispose scope.
        if ( loginType == 0) {//绑定登录
            // Analytics records login type 2 for this path and 1 for the other.
            ServiceFacade.getQuaternaryService().trackLoginType(2);
            ((LoginRepository) repository).loginByWechat(bindCode, phone.getValue(), captcha.getValue(),countryCode)
                    .map(new ResultMap<>())
                    .compose(RxRequestHelper.createTransformer(activity))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(this::onBindSuccess, this::onBindError);
        } else {
            ServiceFacade.getQuaternaryService().trackLoginType(1);
            ((LoginRepository) repository).bindWechat(phone.getValue(), captcha.getValue(),countryCode)
                    .map(new ResultMap<>())
                    .compose(RxRequestHelper.createTransformer(activity))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(this::onLoginSuccess, this::onLoginError);
        }
    }

    /**
     * Stores the session, with kid id and uid turned into strings by appending "", and sets
     * loginSuccess to true so LoginActivity finishes before routing on. Returning users go to the
     * main route; new users go to baby info with from set to "MainActivity".
     */
    private void onBindSuccess(WechatLogin result) throws Exception {
        PrefUtils.setLogin(true);
        PrefUtils.setKidId(result.getKidId() + "");
        PrefUtils.setUserId(result.getUid() + "");
        PrefUtils.setFamilyId(result.getFamilyId());
        PrefUtils.setAccessToken(result.getAccessToken());
        PrefUtils.setPhoneNumber(result.getPhone());

        ToastHelper.showToast(getApplication().getString(R.string.login_login_success));

        loginSuccess.setValue(true);

        if (!result.isNewUser()) {
            ARouter.getInstance().build("/app/main/").navigation();
        } else {
            //下一步跳转到创建/完善宝贝信息
            ARouter.getInstance().build("/user/baby/babyinfo")
                    .withString("from", "MainActivity")
                    .navigation();
        }
    }

    /**
     * Shows the error message and reports failure, so the screen stays open.
     */
    private void onBindError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        loginSuccess.setValue(false);
    }

    /**
     * Stores the same session fields as onBindSuccess. For returning users it first finishes every
     * activity except LoginActivity, so the main route opens on a cleared stack; new users keep
     * the current stack.
     */
    private void onLoginSuccess(WechatLogin result) throws Exception {

        PrefUtils.setLogin(true);
        PrefUtils.setAccessToken(result.getAccessToken());
        PrefUtils.setFamilyId(result.getFamilyId());
        PrefUtils.setKidId(result.getKidId() + "");
        PrefUtils.setUserId(result.getUid() + "");
        PrefUtils.setPhoneNumber(result.getPhone());

        loginSuccess.setValue(true);

        ToastHelper.showToast(getApplication().getString(R.string.login_login_success));

        if (!result.isNewUser()) {
            ActivityStack.getInstance().finishAllExcept("ai.zile.app.login.login.LoginActivity");
            ARouter.getInstance().build("/app/main/").navigation();

        } else {
            //下一步跳转到创建/完善宝贝信息
            ARouter.getInstance().build("/user/baby/babyinfo")
                    .withString("from", "MainActivity")
                    .navigation();
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        loginSuccess.setValue(false);
    }

    /**
     * Enables sending only for eight or more digits while no countdown is running: "12345678"
     * passes, but "1234567" and "1234-5678" fail, because matches() needs the whole string to be
     * digits.
     */
    public void checkPhoneValid() {
        if (phone.getValue() != null && phonePattern.matcher(phone.getValue()).matches()
                && (captchaTimer == null || captchaTimer.isDisposed())) {
            canSendCaptcha.setValue(true);
        } else {
            canSendCaptcha.setValue(false);
        }
    }

    /**
     * Needs the same phone rule plus a captcha of exactly four digits: "1234" enables login, while
     * "123" or "12a4" do not; a null in either field disables it.
     */
    public void checkLoginEnabled() {
        if (phone.getValue() != null && captcha.getValue() != null
                && captchaPattern.matcher(captcha.getValue()).matches()
                && phonePattern.matcher(phone.getValue()).matches()) {

            canLogin.setValue(true);
        } else {
            canLogin.setValue(false);
        }
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha(FragmentActivity activity,String countryCode) {
        // An offline attempt is reported as a failed send and leaves the button state unchanged.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastHelper.showToast(getApplication().getString(R.string.base_network_error));
            ServiceFacade.getQuaternaryService().trackCaptchaSent(false);
            return;
        }

        // canSendCaptcha was set in the constructor, so the unboxing cannot hit null; clearing it
        // before the request blocks a second send while the request and the countdown run.
        if (canSendCaptcha.getValue()) {
            canSendCaptcha.setValue(false);
            ((LoginRepository) repository).loginByVerifyCode(phone.getValue(),countryCode)
                    .compose(RxRequestHelper.createTransformer(activity))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(LoginViewModel::onCaptchaSent, this::onCaptchaError);

            // 60秒倒计时, 每秒更新按钮文本
            captchaTimer = Flowable.interval(1L, TimeUnit.SECONDS)
                    .take(60L)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(this::onCountdownTick, LoginViewModel::onCaptchaSendError);
        }
    }

    /**
     * Reports a successful send to analytics and shows the server's message.
     */
    private static void onCaptchaSent(BaseResult result) throws Exception {
        ServiceFacade.getQuaternaryService().trackCaptchaSent(true);
        ToastHelper.showToast(result.getMessage());
    }

    /**
     * Cancels the countdown so its ticks stop rewriting the label, then re-enables sending at once
     * with the retry text.
     */
    private void onCaptchaError(Throwable throwable) throws Exception {
        ServiceFacade.getQuaternaryService().trackCaptchaSent(false);
        if (!captchaTimer.isDisposed()) {
            captchaTimer.dispose();
        }
        ToastHelper.showToast(throwable.getMessage());
        canSendCaptcha.setValue(true);
        captchaButtonText.setValue(getApplication().getString(R.string.login_send_captcha_retry));
    }

    /**
     * interval(1s).take(60) emits ticks 0 to 59, so diff runs from 60 down to 1: tick 0 shows
     * "60s", tick 58 shows "2s", and tick 59 restores sending and the retry text about 60 seconds
     * after the tap.
     */
    private void onCountdownTick(Long tick) throws Exception {
        long diff = 60L - tick;
        if (diff <= 1L) {
            canSendCaptcha.setValue(true);
            captchaButtonText.setValue(getApplication().getString(R.string.login_send_captcha_retry));
        } else {
            captchaButtonText.setValue(diff + "s");
        }
    }

    /**
     * Handles errors from the countdown stream only; it shows the message and leaves the button
     * state as it is.
     */
    private static void onCaptchaSendError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    /**
     * 校验手机号与验证码
     */
    private boolean validateInputs() {
        // Checks run in the order phone, captcha, network; the first failure shows its own toast
        // and skips the rest.
        if (TextUtils.isEmpty(phone.getValue())) {
            ToastHelper.showToast(getApplication().getString(R.string.login_phone_error));
            return false;
        }

        if (TextUtils.isEmpty(captcha.getValue())) {
            ToastHelper.showToast(getApplication().getString(R.string.login_captcha_error));
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastHelper.showToast(getApplication().getString(R.string.base_network_error));
            return false;
        }

        return true;
    }

    /**
     * The empty string reaches LoginActivity's phone observers, which disable sending and hide
     * backImage.
     */
    public void clearPhone() {
        this.phone.setValue("");
    }

    /**
     * createRepository returns a new LoginRepository on each call; login and sendCaptcha cast
     * repository to that type.
     */
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public LoginRepository createRepository() {
        return new LoginRepository();
    }

}
