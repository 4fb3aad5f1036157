/*
 * Abstract base of the unbinding screen's binding. Seven view references are filled by position
 * through the constructor. Two bindable variables, the activity and the model, are stored for the
 * generated subclass, which must provide setActivity.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for the unbinding screen: the device serial, the admin phone and the tips; activity and model variables.
 */
public abstract class DeviceActivityUnbindingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageViewConnection;

    @NonNull
    public final android.widget.ImageView imageViewHead;

    @NonNull
    public final android.widget.FrameLayout backText;

    @NonNull
    public final android.widget.TextView tvAdmin;

    @NonNull
    public final android.widget.TextView tvSn;

    @NonNull
    public final android.widget.TextView textViewTips;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected ai.zile.app.device.setting.binding.UnBindingActivity activity;

    @Bindable
    protected ai.zile.app.device.setting.binding.UnBindingModel model;

    /**
     * The seven view arguments are assigned in the order given, so the subclass must cast its
     * bindings array slots in the same order.
     */
    protected DeviceActivityUnbindingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewConnection
        , android.widget.ImageView imageViewHead
        , android.widget.FrameLayout backText
        , android.widget.TextView tvAdmin
        , android.widget.TextView tvSn
        , android.widget.TextView textViewTips
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewConnection = imageViewConnection;
        this.imageViewHead = imageViewHead;
        this.backText = backText;
        this.tvAdmin = tvAdmin;
        this.tvSn = tvSn;
        this.textViewTips = textViewTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.setting.binding.UnBindingActivity activity);
}
