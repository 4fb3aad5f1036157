/*
 * Replaces the system soft keyboard for one EditText with a numeric KeyboardView. The view is
 * inflated once and added at the bottom of the activity's content frame. attach suppresses the
 * system input and ties showing and hiding to the field's focus. onKey turns key codes into edits
 * at the end of the field's text. The constructor requires an Activity context, and attach must
 * run before any key event.
 */
package ai.zile.app.device.setting.view;

import ai.zile.app.device.R;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;

public class PwdKeyboardHelper implements KeyboardView.OnKeyboardActionListener {

    protected Context context;
    protected ViewGroup parentView;
    protected FrameLayout.LayoutParams layoutParams;

    private EditText inputField;//键盘在哪个输入框显示，它就是哪个输入框的实例

    private Keyboard keyboard;//Keyboard类管理一组键盘里面的按键
    private NumberKeyBoardView keyboardView;//自定义的键盘视图

    private ViewGroup keyboardContainer;

    public PwdKeyboardHelper(Context context) {
        this.context = context;
        // A non-Activity context throws ClassCastException here.
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        parentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        // Full width and content height, pinned to the bottom of the content FrameLayout.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // 初始化自定义键盘
        keyboardContainer = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.layout_number_keyboard, null);
        keyboardView = (NumberKeyBoardView) keyboardContainer.findViewById(R.id.view_keyboard);
        keyboard = new Keyboard(context, R.xml.number_keyboard);

        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        // Disables the key preview popup.
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * 给EditText绑定键盘
     *
     * @param editText
     */
    public void attach(EditText editText) {
        this.inputField = editText;
        inputField.setInputType(InputType.TYPE_NULL);//让系统自带的输入法弹不出来
        // This click listener only records analytics, while showing the keyboard depends on focus.
        inputField.setOnClickListener(PwdKeyboardHelper::onInputClick);
        inputField.setOnFocusChangeListener(this::onFocusChanged);
    }

    @SensorsDataInstrumented
    private static void onInputClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // 显示自定义键盘
            disableSoftInput(inputField);// 设置不能使用系统输入法
            // show ignores its argument and always uses the single shared container.
            show(inputField);
        } else {
            hide();
        }
    }


    /**
     * Calls setShowSoftInputOnFocus(false) by reflection so the field keeps a cursor but never
     * raises the system keyboard. Any failure is only printed. Below Honeycomb, the field falls
     * back to input type TYPE_NULL.
     */
    public static void disableSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
    }


    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    //键盘布局中的每个按键都有一个code值，根据code值作出相应的操作
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = inputField.getText();
        // Edits always happen at the end of the text, whatever the cursor position.
        int start = editable.toString().length();

        switch (primaryCode) {
            case -3://完成
                // Clearing focus reaches onFocusChanged(false), which hides the keyboard.
                inputField.clearFocus();
                break;
            case -5://删除
                if (editable != null && editable.length() > 0) {
                    // Removes the last character. For example, "123" becomes "12".
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
                break;
            default:
                // Any other code is inserted as the character with that value. For example, a key
                // coded 49 inserts "1".
                editable.insert(start, Character.toString((char) primaryCode));

                break;
        }
    }

    @Override public void onText(CharSequence text) { }

    @Override public void swipeLeft() { }

    @Override public void swipeRight() { }

    @Override public void swipeDown() { }

    @Override public void swipeUp() { }

    public void show(EditText editText) {

       int index =  parentView.indexOfChild(keyboardContainer);
       // The container is added only on first show, because adding a view that already has a
       // parent throws. Later calls only make it visible again.
       if (index == -1) {
           parentView.addView(keyboardContainer, layoutParams);
       } else {
           keyboardContainer.setVisibility(View.VISIBLE);
       }
    }

    private void hide() {
        // GONE keeps the container attached, so show() can reuse it.
        keyboardContainer.setVisibility(View.GONE);
    }

}
