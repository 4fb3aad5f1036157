package ai.zile.app.schedule.punchcard.dialog;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * The module's loading dialog, one at a time. stopLoading closes it if one is showing.
 */
public class NormalProgressDialog {
    private static WeakReference<Dialog> loading;

    public static void stopLoading() {
        Dialog dialog = loading == null ? null : loading.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loading = null;
    }
}
