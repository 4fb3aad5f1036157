/*
 * Bare Dialog subclass with no content of its own; its protected constructor limits creation to
 * subclasses and this package.
 */
package ai.zile.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

public class EmptyDialog extends Dialog {

    public static final String TAG = "f";

    protected EmptyDialog(Context context) {
        super(context);
    }
}
