/*
 * Displays the privacy page from H5Urls in a WebView inside a transparent, centered dialog with an
 * agree button. onCreateView inflates the binding, clears the window background, and sets up and
 * loads the WebView through setupWebView. The agree click posts Boolean.TRUE on the RxBus under
 * key 2 and then dismisses the dialog. The lifecycle overrides call their super method first and
 * then report the event to the Sensors analytics helper.
 */
package ai.zile.app.login.dialog;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginFragmentContractWebviewBinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 协议网页dialogFragment
 */
@Route(path = "/login/fragment/contract/")
public class ContractWebDialogFragment extends DialogFragment {
    public static final String TAG = "ContractWebDialogFragment";

    LoginFragmentContractWebviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getDialog() is dereferenced just below, so this fragment must be shown as a dialog;
        // ColorDrawable(0) uses color 0, which is fully transparent in ARGB and removes the
        // default frame.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.login_fragment_contract_webview,
                container, false);
        //设置背景透明并且不留边框
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        setupWebView();

        return binding.getRoot();
    }

    private void setupWebView() {
        // Wide viewport together with overview mode lays the page out at its full width and zooms
        // it out to fit the screen width.
        binding.contractWebView.getSettings().setUseWideViewPort(true);
        binding.contractWebView.getSettings().setLoadWithOverviewMode(true);
        binding.contractWebView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        // LOAD_NO_CACHE ignores cached copies and always requests the page from the network.
        binding.contractWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //无缓存
        binding.contractWebView.getSettings().setAppCacheEnabled(true);
        binding.contractWebView.getSettings().setDomStorageEnabled(true);

        // setMediaPlaybackRequiresUserGesture exists only from API 17 (JELLY_BEAN_MR1), hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.contractWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        binding.contractWebView.getSettings().setDatabaseEnabled(true);//设定数据库开启
        binding.contractWebView.getSettings().setJavaScriptEnabled(true);//webview支持javascript语言
        // A fixed text zoom of 100 percent keeps the page text size independent of the system font
        // scale.
        binding.contractWebView.getSettings().setTextZoom(100);
        binding.contractWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        binding.contractWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        binding.contractWebView.loadUrl(H5Urls.PageUrls.privacyUrl);

        binding.agreeButton.setOnClickListener(this::onAgreeClick);

    }

    /**
     * Posts the agreement event first, then closes the dialog, then reports the click to
     * analytics.
     */
    @SensorsDataInstrumented
    private void onAgreeClick(View v) {
        RxBus.getInstance().post(2, Boolean.TRUE);
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Gravity is set again on each resume through the dialog window, which again needs the
        // dialog to exist.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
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
