/*
 * Exposes the parent-password screen's title bar (toolbar, idTitle and tvAction) and a FrameLayout
 * container as public fields, plus the activity variable typed as MotherPasswordSettingActivity. A
 * concrete subclass must pass the mapped views to the protected constructor and implement
 * setActivity.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for the parent-password screen: its title bar with the action text and the fragment container; activity variable.
 */
public abstract class DeviceActivityMotherpasswordBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAction;

    @NonNull
    public final android.widget.RelativeLayout toolbar;

    @NonNull
    public final android.widget.TextView idTitle;

    /**
     * Kept as a public field so code holding the binding can reach it directly; nothing in this
     * class adds children to it.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    @Bindable
    protected ai.zile.app.device.setting.MotherPasswordSettingActivity activity;

    protected DeviceActivityMotherpasswordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAction
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView idTitle
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.toolbar = toolbar;
        this.idTitle = idTitle;
        this.container = container;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.setting.MotherPasswordSettingActivity activity);
}
