/*
 * Phone-and-captcha login screen that also handles the bind case. initView copies the route fields
 * into LoginViewModel, binds the layout to the view model and the activity, and observes the view
 * model's LiveData. These observers recompute enablement and restyle the login button, the captcha
 * label and backImage. login and sendCaptcha pass the current country code to the view model,
 * openAreaPicker opens the area route, and onActivityResult takes the chosen code back. A true
 * loginSuccess finishes the screen with RESULT_OK.
 */
package ai.zile.app.login.login;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivityLoginBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 家长手机登录界面
 */
@Route(path = "/login/login/")
public class LoginActivity extends BaseActivity<LoginViewModel, LoginActivityLoginBinding> {
    /**
     * Filled from the intent extras of the same names, and must be set before initView copies them
     * into the view model; loginType stays 0 when its extra is absent.
     */
    @Autowired
    String bindCode;
    @Autowired
    int loginType;
    @Autowired
    String from;
    /**
     * Starts as "86" and is replaced by the area picker's result; it is shown after a "+" in
     * sendCodeText and passed with every login and captcha request.
     */
    private String countryCode = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    protected void initView() {

        viewModel.loginType = loginType;
        viewModel.from = from;
        showContentView();

        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        viewModel.bindCode = bindCode;

        // phone has two observers: this one recomputes canSendCaptcha, and the one added below
        // toggles backImage; both run on each change.
        viewModel.phone.observe(this, this::onPhoneChanged);
        viewModel.captcha.observe(this, this::onCaptchaChanged);
        // titleText acts as the captcha button: its text follows captchaButtonText and its color
        // follows canSendCaptcha.
        viewModel.captchaButtonText.observe(this, this::setCaptchaButtonText);
        viewModel.loginSuccess.observe(this, this::onLoginSuccess);
        viewModel.phone.observe(this, this::updateClearButton);

        // 0, which is also the value when the extra is missing, selects the bind wording; any
        // other value selects the sign-in wording, matching the two request paths in
        // LoginViewModel.login.
        if (loginType == 0) {
            bindingView.loginButton.setText(getResources().getString(R.string.login_bind));
            bindingView.errorText.setText(getResources().getString(R.string.login_bind_phone));
        } else {
            bindingView.loginButton.setText(getResources().getString(R.string.login_sign_in));
            bindingView.errorText.setText(getResources().getString(R.string.login_login_phone));
        }

        viewModel.canLogin.observe(this, this::updateLoginButtonState);
        viewModel.canSendCaptcha.observe(this, this::updateCaptchaTextColor);
        bindingView.sendCodeText.setText("+" + countryCode);
        bindingView.backLayout.setOnClickListener(this::onBackClick);
    }

    private void onPhoneChanged(String phone) {
        viewModel.checkPhoneValid();
    }

    private void onCaptchaChanged(String captcha) {
        viewModel.checkLoginEnabled();
    }

    private void setCaptchaButtonText(String text) {
        bindingView.titleText.setText(text);
    }

    /**
     * Only true ends the screen with RESULT_OK; false, set after a failed check or request, leaves
     * the user here to try again.
     */
    private void onLoginSuccess(Boolean result) {
        if (result) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * When LoginViewModel.clearPhone sets an empty string, this hides backImage.
     */
    private void updateClearButton(String phone) {
        if (TextUtils.isEmpty(phone)) {
            bindingView.backImage.setVisibility(View.INVISIBLE);
        } else {
            bindingView.backImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the normal and the unclickable background and text colors.
     */
    private void updateLoginButtonState(Boolean canLogin) {
        if (canLogin) {
            bindingView.loginButton.setBackgroundResource(R.drawable.shape_login_button_normal);
            bindingView.loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            bindingView.loginButton.setBackgroundResource(R.drawable.shape_login_button_unclickable);
            bindingView.loginButton.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        }
    }

    private void updateCaptchaTextColor(Boolean canSendCaptcha) {
        if (canSendCaptcha) {
            bindingView.titleText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            bindingView.titleText.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns before the request code is checked, so any result without data is
        // only logged.
        if (data == null) {
            Logger.logWarnTagged("LoginActivity", "onActivityResult data is null");
            return;
        }

        // 100 is the request code that openAreaPicker uses; only result code 101 and its "code"
        // extra are accepted. An empty code shows a toast and keeps the previous value, e.g. "86"
        // stays.
        if (requestCode == 100 && resultCode == 101) {
            String countryCode = data.getStringExtra("code");
            if (TextUtils.isEmpty(countryCode)) {
                ToastHelper.showToast("请选择区域");
                return;
            }
            this.countryCode = countryCode;
            bindingView.sendCodeText.setText("+" + countryCode);
        }

    }

    /**
     * Both actions send the country code held at call time, so a picker result applies from the
     * next call onward.
     */
    public void login() {
        viewModel.login(this,countryCode);
    }

    public void sendCaptcha() {
        viewModel.sendCaptcha(this,countryCode);
    }

    /**
     * Started for a result with request code 100, so the choice comes back through
     * onActivityResult.
     */
    public void openAreaPicker() {
        ARouter.getInstance()
                .build("/login/device/area")
                .navigation(this, 100);
    }
}
