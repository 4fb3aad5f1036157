/*
 * Declares the title TextView, the head ImageView and a bindable item click listener for a trip
 * section header; the subclass constructor supplies the views, and the listener is set later
 * through the subclass.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTripHeadBinding extends ViewDataBinding {

    /**
     * The first view argument goes to titleText and the second to headImage, so callers must pass
     * them in that order.
     */
    protected ScheduleItemTripHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView headImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headImage = headImage2;
    }

    @Bindable
    protected ItemClickListener itemClickListener;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView titleText;
}
