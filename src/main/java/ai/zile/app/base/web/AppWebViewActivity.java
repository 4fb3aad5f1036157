package ai.zile.app.base.web;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.dialog.TipsDialog;
import ai.zile.app.base.h5.H5Urls.PageUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/base/web/webview")
public class AppWebViewActivity extends BaseWebViewActivity {

    private int lessonType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            lessonType = intent.getIntExtra("lessonType", -1);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        if (url.startsWith(PageUrls.worksWallUrl)) {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.imageViewIcon.setVisibility(View.GONE);
            binding.tvWorkWall.setText("说明");
        }
        loadUrl(url);
    }

    @Override
    protected WebJsBridge createWebHelper() {
        return new WebJsBridge(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        webView.a("stopAudio", new Object[0]);
        super.onDestroy();
    }


    @Override
    public void reportPageLoad(String url, float duration) {
        if (!TextUtils.isEmpty(url) && url.startsWith(PageUrls.worksWallUrl)) {
            ServiceFacade.getPrimaryService().logEvent(url, duration);
        }
    }

    @Override
    public void showTips() {
        if (currentUrl.startsWith(PageUrls.worksWallUrl)) {
            if (lessonType == 5) {
                TipsDialog.showDubbingTips(activity);
            } else {
                TipsDialog.showTips(activity);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (currentUrl == null || !currentUrl.startsWith(PageUrls.cdkeyConfirmUrl)) {
            super.onBackPressed();
        } else {
            webView.a("handleBackChange", o -> {
                showExitConfirm(o);
            });
        }
    }


    private void showExitConfirm(Object o) {
        if (o == null || "null".equals(o.toString())) {
            super.onBackPressed();
        } else {
            SelectTipsDialog.showStyledTips(activity, "确定", "取消", "课程信息未确认会影响到随材邮寄，确认退出？", "",
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            AppWebViewActivity.super.onBackPressed();
                        }
                    });
        }

    }

}
