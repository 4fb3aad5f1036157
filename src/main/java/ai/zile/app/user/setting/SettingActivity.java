/*
 * The settings screen, reached by the ARouter path on the class, which hands itself to the layout
 * binding so the layout can call its public methods. initView decides which rows show from the
 * build type and the login state. Logout goes through a confirmation dialog to SettingModel.
 */
package ai.zile.app.user.setting;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.dialog.ServerSelectDialog;
import ai.zile.app.base.feedback.FeedbackManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.PrefUtils;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivitySettingBinding;
import ai.zile.app.user.dialog.LogoutDialogFragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 用户设置页面
 * */
@Route(path = "/user/fragment/setting")
public class SettingActivity extends BaseActivity<SettingModel, UserActivitySettingBinding> {

    private LogoutDialogFragment logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        // The phone row shows only in debug or develop builds; both branches set visibility
        // explicitly, so the layout's default does not matter.
        if (AppUtils.isDebugBuild() || AppUtils.isDevelopBuild()) {
            bindingView.phoneRow.setVisibility(View.VISIBLE);
        } else {
            bindingView.phoneRow.setVisibility(View.GONE);
        }
        // Login state is read only once here, so the logout button does not change if login
        // changes while the screen is open.
        if (PrefUtils.isLogin()) {
            bindingView.logoutButton.setVisibility(View.VISIBLE);
        } else {
            bindingView.logoutButton.setVisibility(View.GONE);
        }
        showContentView();
    }

    public void showServerSelectDialog() {
        ServerSelectDialog dialog = new ServerSelectDialog(this);
        dialog.show();
    }
    /**
     * 退出登录
     * */
    public void showLogoutDialog() {
        // The listener reads logoutDialog, which is assigned before the dialog can be shown;
        // logout already finishes all activities before the dialog is dismissed.
        logoutDialog = new LogoutDialogFragment(view -> {
            viewModel.logout();//退出
            logoutDialog.dismiss();
        });
        logoutDialog.show(getSupportFragmentManager(), "LogoutDialogFragment");
    }

    /**
     *关于
     * */
    public void openAbout() {
        ServiceFacade.getTertiaryService().onAboutClick();
        ARouter.getInstance().build("/user/fragment/about").navigation();
    }

    /**
     * 服务协议
     * */
    public void openAgreement() {
        ARouter.getInstance().build("/user/fragment/agreement").navigation();
    }

    public void clearCache() {
        // Opens the feedback screen through FeedbackManager; no cache is cleared here.
        FeedbackManager.getInstance().openFeedback();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, (float) 0.2).init();
    }
}
