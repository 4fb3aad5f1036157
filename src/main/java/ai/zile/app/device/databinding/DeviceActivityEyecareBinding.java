/*
 * Exposes the eye-care layout's back view and its two SwitchButton toggles as public fields, plus
 * the activity variable. The subclass casts its mapped views into this constructor and implements
 * setActivity.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_eyecare: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivityEyecareBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView backView;

    /**
     * SwitchButton comes from the com.kyleduo.switchbutton library; the subclass attaches no
     * listener to either switch, only to backView.
     */
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchBlueRay;

    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchDistance;

    @Bindable
    protected ai.zile.app.device.eyecare.DeviceEyeCareActivity activity;

    protected DeviceActivityEyecareBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backView
        , com.kyleduo.switchbutton.SwitchButton switchBlueRay
        , com.kyleduo.switchbutton.SwitchButton switchDistance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.switchBlueRay = switchBlueRay;
        this.switchDistance = switchDistance;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.eyecare.DeviceEyeCareActivity activity);
}
