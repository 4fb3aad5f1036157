/*
 * Declares the anti-addiction layout's three views that have ids, filled once by the generated
 * subclass's constructor, and the AntiAddictionActivity variable, whose setter that subclass
 * supplies.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_anti_ddiction: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivityAntiDdictionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView backView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView saveButton;

    /**
     * perform reads this field at click time, so replacing the activity redirects later clicks.
     */
    @Bindable
    protected ai.zile.app.device.indulge.AntiAddictionActivity activity;

    /**
     * The views arrive in the order of their binding slots: back 1, list 2, save 3.
     */
    protected DeviceActivityAntiDdictionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.indulge.AntiAddictionActivity activity);
}
