/*
 * Shows the about screen: data binding gets this activity, so its views can call the public
 * methods that open web pages, copy text, dial and show the version. initView must create the
 * AboutModel before the version text is set, because that text comes from the model. Tapping the
 * logo rapidly sends the newest log file to another app's share screen.
 */
package ai.zile.app.user.about;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogFileManager;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivityAboutBinding;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.MessageFormat;

@Route(path = "/user/fragment/about")
public class AboutActivity extends BaseActivity<AboutModel, UserActivityAboutBinding> {
    protected RxPermissions permissions = new RxPermissions(this);

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    protected void initView() {
        // Assigned here, so the version lookup at the end of initView and every later handler
        // depend on this running first.
        viewModel = new AboutModel(getApplication());
        ((UserActivityAboutBinding) bindingView).setActivity(this);
        ((UserActivityAboutBinding) bindingView).setLifecycleOwner(this);
        ((UserActivityAboutBinding) bindingView).ivLogo.setOnClickListener(new ClickUtils.OnMultiClickListener(5, 666) {
            @Override
            public void onBeforeTriggerClick(View v, int count) {

            }

            // Fires once the library's multi-click listener counts five quick taps on the logo.
            @Override
            public void onTriggerClick(View v) {
                File latestLogFile = LogFileManager.getInstance().getLatestLogFile();
                // With no log file yet there is nothing to share, so the gesture does nothing.
                if (latestLogFile==null){
                    return;
                }
                // Failures, such as the target app not being installed, are only printed and the
                // screen stays as it is.
                try {
                    shareFileToWx("bug file",latestLogFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //设置版本信息
        showContentView();
        ((UserActivityAboutBinding) bindingView).tvVersion.setText(MessageFormat.format(getString(R.string.user_version), viewModel.getVersionInfo(this)));
    }
    /**
     * Sends an implicit VIEW intent for a fixed web address and lets the system choose the
     * browser; startActivity throws if no app can handle it.
     */
    public void openAboutPage(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://static.company.example/website/m/about.html?from=wx/");
        intent.setData(content_url);
        startActivity(intent);
    }
    public void openHomePage(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://www.company.example/");
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Copies whatever tvCopyContent currently shows and turns the model's boolean result into a
     * success or failure toast.
     */
    public void copyText() {
        boolean isSuccess = viewModel.copyToClipboard(this, ((UserActivityAboutBinding) bindingView).tvCopyContent.getText().toString());
        if (isSuccess) {
            ToastHelper.showToast(getString(R.string.user_copy_success));
        } else {
            ToastHelper.showToast(getString(R.string.user_copy_error));
        }
    }

    public void dialPhone() {
        viewModel.dial(this, ((UserActivityAboutBinding) bindingView).tvPhone.getText().toString());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    private void shareFileToWx(String message, File file) throws Exception {
        Log.e("AboutActivity", "shareFileToWx: " + file.getAbsolutePath());
        Intent itFViews = new Intent();
        // Names one fixed activity of another app by package and class, so no chooser is shown.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        itFViews.setComponent(comp);
        Uri uri;
        // From API 24 on, handing a file URI to another app throws, so a FileProvider content URI
        // is used there; the file must lie under a path that provider shares.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, "ai.zile.duyaya.app.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        itFViews.setAction(Intent.ACTION_SEND);
        itFViews.setType("file/*");
        itFViews.putExtra(Intent.EXTRA_TEXT, message);
        itFViews.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(itFViews);
    }
}
