package ai.zile.app.device.setting.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The number keyboard of the parent-password screen: a KeyboardView showing the digit keys of
 * R.xml.number_keyboard; its keys go to the listener PwdKeyboardHelper sets.
 */
public class NumberKeyBoardView extends KeyboardView {

    public NumberKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks a screen that takes its input from this keyboard.
     */
    public interface OnKeyClickListener {
    }
}
