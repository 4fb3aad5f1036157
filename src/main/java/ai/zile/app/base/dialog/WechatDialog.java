/*
 * Wraps a FullScreenAlertDialog that shows the course_teacher_wechat layout. Its OK button calls
 * the optional WechatListener first and then cancels the dialog.
 */
package ai.zile.app.base.dialog;

import ai.zile.app.base.R;
import ai.zile.app.base.view.FullScreenAlertDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WechatDialog {
    private FullScreenAlertDialog dialog;
    private WechatListener listener;
    private Context context;

    public WechatDialog(Context context, WechatListener listener) {
        dialog = new FullScreenAlertDialog(context);
        this.listener = listener;
        this.context = context;
    }

    public void show() {
        // A fresh view is inflated on each show(), so every call replaces the content and rebinds
        // the button.
        View rootView = LayoutInflater.from(context).inflate(R.layout.course_teacher_wechat, null);
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this::onOkClicked);

        dialog.setCancelable(true);
        dialog.show();
        // The content is set after show(), so it replaces whatever layout the dialog built while
        // showing.
        dialog.setContentView(rootView);
    }

    @SensorsDataInstrumented
    private void onOkClicked(View v) {
        if (listener != null) listener.onWechatClicked();
        // cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
        if (dialog != null) dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface WechatListener {
        void onWechatClicked();
    }
}
