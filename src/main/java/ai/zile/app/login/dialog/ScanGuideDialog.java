package ai.zile.app.login.dialog;

import ai.zile.app.login.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells the user how to scan the device's QR code before the scanner starts; its button closes it.
 */
public class ScanGuideDialog extends Dialog {

    public ScanGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_scan_guide);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
