/*
 * Shows a full-screen text editor dialog filled with initialText. Tapping the preview control
 * hands the trimmed text, together with the stored position and flag, to an OnEditConfirmListener;
 * the back control only dismisses. onCreateView builds the window and focuses the field. onStart
 * then attaches a SoftKeyBoardHelper whose callbacks resize the EditText to fill the space left
 * around the keyboard. The position and flag survive recreation through onSaveInstanceState and
 * onActivityCreated, and onAttach takes a hosting NewEditorActivity as the listener.
 */
package ai.zile.app.schedule.punchcard.editor.popwindow;

import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class EditDialog extends DialogFragment {
    @Nullable
    private OnEditConfirmListener listener;
    private Handler handler;
    private View rootView;
    private String initialText;

    private EditText editText;
    private int recyclerPosition;
    private boolean addFlog;

    public EditDialog() {
    }

    /**
     * Stores flog as recyclerPosition; it and addFlog are passed back unchanged with the edited
     * text in onEditConfirmed.
     */
    public EditDialog(OnEditConfirmListener listener, String initialText, int flog, boolean addFlog) {
        this.listener = listener;
        this.initialText = initialText;
        this.addFlog = addFlog;
        this.recyclerPosition = flog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The inflated view is kept and reused if onCreateView runs again on the same instance, so
        // the click listeners are simply reassigned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.schedule_edit_dialog, null);
        }
        rootView.findViewById(R.id.relativeBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_main_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null when neither the constructor nor onAttach supplied one;
                // the dialog still dismisses, and the text is dropped.
                if (listener != null) {
                    listener.onEditConfirmed(recyclerPosition, editText.getText().toString().trim(), addFlog);
                }
                dismiss();
            }
        });
        editText = rootView.findViewById(R.id.edit);

        // An empty or null initialText leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
        }

        handler = new Handler(Looper.getMainLooper());

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is requested 400 ms after the focus request rather than at once, posted on
        // the main looper.
        handler.postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(editText);
            }
        }, 400);

        // A transparent background, zero decor padding and MATCH_PARENT size make the dialog cover
        // the whole window; touches outside it do not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        rootView.requestLayout();
        // Each keyboard change sets the EditText height to screen height minus 100dp, the
        // navigation bar and, when shown, the keyboard. For example, a 2000 px screen, 300 px for
        // 100dp, a 120 px bar and an 800 px keyboard give 780 px, and 1580 px once the keyboard is
        // hidden.
        SoftKeyBoardHelper.attach(getActivity(), new SoftKeyBoardHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                // The cast requires the EditText's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editText.getLayoutParams();
                int setHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100f) - height - BarUtils.getNavBarHeight();
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.height = setHeight;
                editText.setLayoutParams(lp);
                Log.e("EditDialog", "keyBoardShow: " + height);
                Log.e("EditDialog", "keyBoardShow setHeight: " + setHeight);
            }

            @Override
            public void onKeyboardHidden(int delHeight) {
                Log.e("EditDialog", "keyBoardHide: " + delHeight);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editText.getLayoutParams();
                int setHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100f) - BarUtils.getNavBarHeight();
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.height = setHeight;
                Log.e("EditDialog", "keyBoardHide setHeight: " + setHeight);
                editText.setLayoutParams(lp);
            }
        });
    }

    public interface OnEditConfirmListener {
        void onEditConfirmed(int code, String edit, boolean addFlogs);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host is NewEditorActivity, it replaces any listener given to the constructor;
        // the cast requires that activity to implement OnEditConfirmListener.
        if (context instanceof NewEditorActivity)
            listener = (OnEditConfirmListener) context;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the position and flag are saved; a dialog recreated through the no-argument
        // constructor gets them back in onActivityCreated.
        outState.putInt("recyclerPositionTag", recyclerPosition);
        outState.putBoolean("addFlogTag", addFlog);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation there is no saved state, so the constructor values stand.
        if (savedInstanceState != null) {
            recyclerPosition = savedInstanceState.getInt("recyclerPositionTag");
            addFlog = savedInstanceState.getBoolean("addFlogTag");
            Log.e("EditDialog", "onViewStateRestored: positon:" + recyclerPosition + "flog:" + addFlog);
        }
    }
}
