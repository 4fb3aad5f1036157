/*
 * Declares the views of the device control screen and the fragment variable that a concrete
 * binding fills in. The constructor receives every view already looked up by the subclass and
 * keeps each in a public final field, so callers reach views as fields instead of looking them up
 * by id. The four stub fields are proxies for ViewStub placeholders that hold no inflated view
 * until they are inflated. setFragment is left for the subclass to implement.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DeviceContorlFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout deviceInfoLayout;

    @NonNull
    public final android.widget.ImageView powerImage;

    @NonNull
    public final android.widget.ImageView wifiImage;

    @NonNull
    public final android.widget.ImageView lockImage;

    @NonNull
    public final android.widget.TextView powerText;

    @NonNull
    public final android.widget.TextView wifiNameText;

    @NonNull
    public final android.widget.RelativeLayout relativeContainer;

    @NonNull
    public final androidx.databinding.ViewStubProxy hiStub;

    @NonNull
    public final androidx.databinding.ViewStubProxy lockStub;

    @NonNull
    public final androidx.databinding.ViewStubProxy noNetworkStub;

    @NonNull
    public final androidx.databinding.ViewStubProxy playingStub;

    @NonNull
    public final android.widget.ImageView volumeImage;

    @NonNull
    public final ai.zile.app.device.autoview.VolumeControll volumeProgress;

    /**
     * Marked bindable so the data binding library can raise change events for it; subclasses
     * assign it through setFragment.
     */
    @Bindable
    protected ai.zile.app.device.main.control.DeviceControlFragment fragment;

    protected DeviceContorlFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout deviceInfoLayout
        , android.widget.ImageView powerImage
        , android.widget.ImageView wifiImage
        , android.widget.ImageView lockImage
        , android.widget.TextView powerText
        , android.widget.TextView wifiNameText
        , android.widget.RelativeLayout relativeContainer
        , androidx.databinding.ViewStubProxy hiStub
        , androidx.databinding.ViewStubProxy lockStub
        , androidx.databinding.ViewStubProxy noNetworkStub
        , androidx.databinding.ViewStubProxy playingStub
        , android.widget.ImageView volumeImage
        , ai.zile.app.device.autoview.VolumeControll volumeProgress
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the base class
        // uses it to size its table of field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInfoLayout = deviceInfoLayout;
        this.powerImage = powerImage;
        this.wifiImage = wifiImage;
        this.lockImage = lockImage;
        this.powerText = powerText;
        this.wifiNameText = wifiNameText;
        this.relativeContainer = relativeContainer;
        this.hiStub = hiStub;
        this.lockStub = lockStub;
        this.noNetworkStub = noNetworkStub;
        this.playingStub = playingStub;
        this.volumeImage = volumeImage;
        this.volumeProgress = volumeProgress;
    }

    public abstract void setFragment(@Nullable ai.zile.app.device.main.control.DeviceControlFragment fragment);

}
