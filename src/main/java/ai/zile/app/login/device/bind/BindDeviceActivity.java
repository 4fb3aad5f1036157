/*
 * Screen at "/login/device/binddevice" that binds a device by scanning a QR code. It first asks
 * for camera permission. If granted, it shows a scan guide dialog, and once that closes it sets up
 * the reader, starts the camera and runs the scan-line animation. A read is parsed for a bind code
 * and sent through the view model. Success records the bind status, navigates on and finishes.
 * Failure shows a tappable retry tip. Text with no bind code that is an http(s) link on a
 * readapp.example host opens in the web view. Two fields coordinate this: dialogDismissed gates
 * camera handling in onResume and onPause, and bindCode blocks repeat reads.
 */
package ai.zile.app.login.device.bind;

import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.dialog.SingleTipsDialog;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivityBindDeviceBinding;
import ai.zile.app.login.dialog.ScanGuideDialog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

@Route(path = "/login/device/binddevice")
public class BindDeviceActivity extends BaseActivity<BindDeviceModel, LoginActivityBindDeviceBinding> implements QRCodeReaderView.OnQRCodeReadListener {
    /**
     * Stays false until the guide dialog closes. The camera is therefore started or stopped in
     * onResume and onPause only after startScanner has set the reader up.
     */
    boolean dialogDismissed;
    /**
     * Holds the code while a bind request is pending or after it succeeds. showScanError clears it
     * so that scanning is accepted again.
     */
    private String bindCode;
    @Autowired
    int kidId;

    private ObjectAnimator scanLineAnimator;

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_bind_device;
    }

    @Override
    protected void initView() {
        this.showContentView();
        // The permission result is handled under AutoDispose tied to this screen's scope, so the
        // subscription ends with the activity.
        this.rxPermissions
                .request(new String[]{Manifest.permission.CAMERA})
                .as(AutoDispose.autoDisposable(this.getScopeProvider()))
                .subscribe(this::onCameraPermission);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .titleBar(bindingView.titleBar)
                .statusBarColor(R.color.public_transparent)
                .init();
    }

    private void onCameraPermission(Boolean granted) throws Exception {
        // If permission is denied, only the dialog offering to open app settings is shown, and
        // nothing on this path starts the scanner.
        if (!granted) {
            SelectTipsDialog.showSelectTipsWithButtons(mContext,
                    "去设置",
                    "取消",
                    getResources().getString(R.string.base_permission_write_setting_title),
                    getResources().getString(R.string.base_permission_write_setting),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        } else {
            showScanner();

        }
    }

    private void showScanner() {
        this.bindingView.setActivity(this);
        this.bindingView.setLifecycleOwner(this);
        bindingView.titleText.setText(getResources().getString(R.string.login_qrcode));

        Dialog scanGuideDialog = new ScanGuideDialog(mContext);
        scanGuideDialog.show();
        // Scanning does not begin while the guide is on screen. It starts only from this dismiss
        // callback.
        scanGuideDialog.setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        this.dialogDismissed = true;
        this.startScanner();

        // startScanner has just built a new animator that is not running, so it starts here.
        if (this.scanLineAnimator != null && !this.scanLineAnimator.isRunning()) {
            this.scanLineAnimator.start();
        }

    }

    @Override
    public void onQRCodeRead(String text, PointF[] pointFS) {
        // Ignores reads that arrive once the activity is finishing, since the reader may still
        // deliver frames.
        if (this.isFinishing()) {
            return;
        }

        // While a code is held, later frames are dropped, so one scan triggers one bind request.
        if (!TextUtils.isEmpty(this.bindCode)) {
            return;
        }

        this.bindCode = this.viewModel.parseBindCode(text);
        if (!TextUtils.isEmpty(this.bindCode)) {
            Logger.logInfo("===========bingCode = " + this.bindCode);
            ((BindDeviceModel) this.viewModel).bindDevice(this, this.bindCode).observe(this, this::onBindResult);

        } else {
            // Scanned text without a bind code opens in the web view only if it is a readapp URL.
            // Any other text, including empty text, shows the retry tip.
            if (TextUtils.isEmpty(text) || !isReadAppUrl(text)) {
                this.showScanError();
            } else {
                ARouter.getInstance().build("/base/web/webview").withString("url", text).navigation();
                finish();
            }

        }
    }

    private static boolean isReadAppUrl(String text) {
        try {
            URI uri = new URI(text.trim());
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("readapp.example") || host.endsWith(".readapp.example");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private void onBindResult(Boolean result) {
        if (result) {
            PrefUtils.setLoadDeviceStatus(true);
            ARouter.getInstance().build("/device/bilingual/device/bind").navigation();
            RxBus.getInstance().post(5, Integer.valueOf(2));
            finish();
        } else {
            this.showScanError();
        }

    }

    private void showScanError() {
        // Clearing the code lets onQRCodeRead accept the next scan.
        this.bindCode = null;
        String shortTips = getString(R.string.login_scan_qrcode_tips3);
        // Shows the tip in white, followed by a yellow retry prompt, and makes the tip tappable.
        this.bindingView.scanTipsText.setText(Html.fromHtml("<font color='#ffffff'>" + shortTips + "</font>" + "<font color='#FFC400'>" + "重新扫码" + "></font>"));
        this.bindingView.scanTipsText.setClickable(true);
        this.bindingView.scanTipsText.setOnClickListener(this::onRetryClick);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        this.bindingView.qrCodeReaderView.startCamera();
        this.bindingView.scanTipsText.setText(getResources().getString(R.string.login_scan_qrcode_tips2));
        this.bindingView.scanTipsText.setClickable(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before the guide is dismissed the reader has not been set up, so nothing is resumed.
        if (this.dialogDismissed) {
            this.bindingView.qrCodeReaderView.startCamera();

            if (this.scanLineAnimator != null && !this.scanLineAnimator.isRunning()) {
                this.scanLineAnimator.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the camera and ends the animator only once scanning has started, mirroring
        // onResume.
        if (this.dialogDismissed) {
            this.bindingView.qrCodeReaderView.stopCamera();

            if (this.scanLineAnimator != null && this.scanLineAnimator.isRunning()) {
                this.scanLineAnimator.end();
            }
        }
    }

    public void showHelpDialog() {
        Spanned tips = Html.fromHtml(this.getString(R.string.base_bind_device_qrcode_content));
        SingleTipsDialog.show(mContext, getResources().getString(R.string.base_bind_device_qrcode_title), tips, "", R.mipmap.base_ic_tips_error, null);
    }

    public void startScanner() {
        this.bindingView.qrCodeReaderView.setOnQRCodeReadListener(this);
        this.bindingView.qrCodeReaderView.setQRDecodingEnabled(true);
        this.bindingView.qrCodeReaderView.setAutofocusInterval(2000L);
        this.bindingView.qrCodeReaderView.setBackCamera();
        this.bindingView.qrCodeReaderView.startCamera();
        float maxY = getResources().getDimension(R.dimen.dp_291);
        // Moves lineImage down from 10 to maxY − 20 pixels over 3 s, then back, forever. If dp_291
        // resolves to 291 px, the line travels between 10 and 271. The animator is only built
        // here; the caller starts it.
        this.scanLineAnimator = ObjectAnimator.ofFloat(this.bindingView.lineImage, "translationY", 10, maxY - 20);
        this.scanLineAnimator.setInterpolator(new LinearInterpolator());
        this.scanLineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.scanLineAnimator.setDuration(3000);
    }
}
