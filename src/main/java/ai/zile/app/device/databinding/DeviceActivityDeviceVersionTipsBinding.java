/*
 * Holds the version tips layout's two id'd views as public fields and the fragment variable.
 * DeviceActivityDeviceVersionTipsBindingImpl calls this constructor with views already cast from
 * its mapped array, and it implements setFragment.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_device_version_tips: its views with ids as fields and the fragment variable.
 */
public abstract class DeviceActivityDeviceVersionTipsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCheckVersion;

    @NonNull
    public final android.widget.TextView btnCheck;

    /**
     * Protected, so only the subclass's setFragment writes it; setVariable there accepts it under
     * BindingIds.fragment.
     */
    @Bindable
    protected ai.zile.app.device.bind.DeviceVersionTipsFragment fragment;

    protected DeviceActivityDeviceVersionTipsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCheckVersion
        , android.widget.TextView btnCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckVersion = ivCheckVersion;
        this.btnCheck = btnCheck;
    }

    public abstract void setFragment(@Nullable ai.zile.app.device.bind.DeviceVersionTipsFragment fragment);
}
