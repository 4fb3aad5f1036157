/*
 * Creates the update dialogs and hands each one to DialogQueue instead of showing it directly.
 * showDialog chooses between a forced layout, which has only an update button, and a common layout
 * that also offers close and do-not-remind. Their buttons drive the download through IUpdateAgent.
 * Tapping update in the common layout checks the network first: on Wi-Fi it starts the update, and
 * on mobile data it asks for confirmation through showNetRemindDialog. Several exit paths post the
 * same RxBus event (16, true). showProcessDialog builds a separate progress dialog.
 */
package ai.zile.app.update.util;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.queue.DialogQueue;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.update.IUpdateAgent;
import ai.zile.app.update.R;
import ai.zile.app.update.UpdateInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UpdateDialogUtils {

    /**
     * Show AlertDialog with update information
     *
     * @param context activity context
     */
    public static AlertDialog showDialog(@NonNull Context context, UpdateInfo info, IUpdateAgent iUpdateAgent) {
        // A null info returns null with nothing queued, so callers must handle a null return.
        if (info == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view;
        // In course mode the server's change log is replaced with a fixed message and the forced
        // layout is used. The dialog keeps its default cancelable settings.
        if (info.isUseInCourse) {
            info.updateContent = "课程增加了更有趣的环节，快去下载体验吧";
            view = createForceUpdateDialogView(context, dialog, info, iUpdateAgent);
        } else {
            // Outside course mode, back presses and outside taps cannot dismiss the dialog, so
            // only its own buttons close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            view = info.isForce ? createForceUpdateDialogView(context, dialog, info, iUpdateAgent) : createCommonUpdateDialogView(context, dialog, info, iUpdateAgent);
        }
        dialog.setView(view);
        // getWindow is used after create() so a window exists. The transparent background lets the
        // inflated layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DialogQueue.getInstance().enqueue(dialog);
        return dialog;
    }

    /**
     * With isLoading true the close button is hidden, so the user cannot leave during the work.
     * With false, the close button dismisses the dialog and posts the (16, true) event.
     */
    public static AlertDialog showProcessDialog(@NonNull Context context, boolean isLoading) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.update_view_process_dialog, null);
        View viewClose = view.findViewById(R.id.btn_close);
        if (isLoading) {
            viewClose.setVisibility(View.GONE);
        } else {
            viewClose.setVisibility(View.VISIBLE);
        }
        viewClose.setOnClickListener(v -> {
            dialog.dismiss();
            RxBus.getInstance().post(16, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setView(view);
        DialogQueue.getInstance().enqueue(dialog);
        return dialog;
    }

    private static View createCommonUpdateDialogView(Context mContext, AlertDialog dialog, UpdateInfo info, IUpdateAgent iUpdateAgent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.update_view_common_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content_dialog);
        View viewNotRemind = view.findViewById(R.id.btn_not_remind);
        View viewUpdateNow = view.findViewById(R.id.btn_update_now);
        View viewClose = view.findViewById(R.id.btn_close);
        tvContent.setText(info.updateContent == null ? "" : info.updateContent);
        // Do-not-remind marks this version as ignored through the agent before the dialog closes.
        viewNotRemind.setOnClickListener(v -> {
            iUpdateAgent.ignore();
            dialog.dismiss();
            RxBus.getInstance().post(16, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewUpdateNow.setOnClickListener(v -> {
            // The outcome is decided after the tap. With no connection the dialog just closes.
            // Wi-Fi starts the update. Mobile data closes the dialog and opens the confirmation
            // dialog.
            NetworkUtils.register(mContext, new NetworkUtils.NetworkListener() {
                @Override
                public void disConnected() {
                    dialog.dismiss();
                }

                @Override
                public void wifiConnected() {
                    iUpdateAgent.update();
                    dialog.dismiss();
                }

                @Override
                public void _4gConnected() {
                    dialog.dismiss();
                    UpdateDialogUtils.showNetRemindDialog(mContext, iUpdateAgent);
                }
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewClose.setOnClickListener(v -> {
            dialog.dismiss();
            RxBus.getInstance().post(16, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * The forced layout has no close button, and its update handler never dismisses the dialog, so
     * the dialog stays up while the agent works.
     */
    private static View createForceUpdateDialogView(Context context, AlertDialog dialog, UpdateInfo info, IUpdateAgent iUpdateAgent) {
        View view = LayoutInflater.from(context).inflate(R.layout.update_view_force_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content_dialog);
        View viewUpdateNow = view.findViewById(R.id.btn_update_now);
        tvContent.setText(info.updateContent == null ? "" : info.updateContent);
        viewUpdateNow.setOnClickListener(v -> {
            iUpdateAgent.update();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    /**
     * 显示提醒用户网络情况的dialog
     */
    private static void showNetRemindDialog(@NonNull Context context, @NonNull IUpdateAgent iUpdateAgent) {
        // Confirm starts the update. Cancel posts the same (16, true) event as the other exit
        // paths. Like the other dialogs, this one is queued rather than shown directly.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("正在使用非wifi网络\n你确定要继续下载吗？")
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    iUpdateAgent.update();
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                })
                .setNegativeButton("取消", (dialogInterface, which) -> {
                    RxBus.getInstance().post(16, true);
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                }).create();
        DialogQueue.getInstance().enqueue(dialog);
    }

}
