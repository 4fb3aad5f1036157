/*
 * Declares the views and the activity variable for the device-selection screen. The constructor
 * stores the four views it is given and passes the observer slot count to ViewDataBinding.
 * Subclasses implement setSelectDevice to store the activity and schedule a rebind.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.select.SelectDeviceActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class LoginActivitySelectDeviceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConvenientBanner banner;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final TextView addDeviceText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected SelectDeviceActivity selectDevice;

    protected LoginActivitySelectDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConvenientBanner banner, FrameLayout backLayout, TextView addDeviceText, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.backLayout = backLayout;
        this.addDeviceText = addDeviceText;
        this.titleText = titleText;
    }

    public abstract void setSelectDevice(@Nullable SelectDeviceActivity SelectDevice);
}
