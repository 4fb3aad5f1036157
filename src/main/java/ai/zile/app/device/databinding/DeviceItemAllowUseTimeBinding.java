/*
 * Declares the two views of an allowed-use-time list item, plus the bindable duration string and
 * item click listener that a concrete binding fills in. The constructor only keeps the views its
 * subclass found.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class DeviceItemAllowUseTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView durationIcon;

    @NonNull
    public final android.widget.TextView durationText;

    @Bindable
    protected String timeDuration;
    /**
     * Bindable, so a change to it can be announced through notifyPropertyChanged.
     */
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener clickListener;

    protected DeviceItemAllowUseTimeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView durationIcon
        , android.widget.TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationIcon = durationIcon;
        this.durationText = durationText;
    }

}
