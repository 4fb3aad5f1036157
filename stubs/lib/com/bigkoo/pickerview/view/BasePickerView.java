// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (library not
// served): the picker sits at the bottom of the decor view over a dimmed backdrop (a tap on the
// backdrop dismisses it), with the app's custom layout above a row of SDK NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    /** Holds the wheels: the custom layout's view named containerId, or a row below it. */
    protected final LinearLayout wheels;

    protected BasePickerView(PickerOptions options, String containerId) {
        mPickerOptions = options;
        decorView = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View custom = null;
        View container = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            int id = options.context.getResources().getIdentifier(containerId, "id", options.context.getPackageName());
            container = id == 0 ? null : custom.findViewById(id);
        }
        if (container instanceof LinearLayout) {
            wheels = (LinearLayout) container;
            wheels.removeAllViews();
        } else {
            wheels = new LinearLayout(options.context);
            content.addView(wheels);
        }
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        if (custom != null && options.customListener != null) {
            options.customListener.customLayout(custom);
        }
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            decorView.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Like the library outside dialog mode: the picker lives in the decor view, so there is no dialog. */
    public Dialog getDialog() {
        return null;
    }
}
