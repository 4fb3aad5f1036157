/*
 * Declares the head image, the title text view and a bindable item click listener for a video
 * section header; the subclass fills them in.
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

public abstract class ScheduleItemVideoHeadBinding extends ViewDataBinding {

    /**
     * Here the image comes before the title, the reverse of the trip header, so the subclass
     * passes slot 2 first and slot 1 second.
     */
    protected ScheduleItemVideoHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView headImage2, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage2;
        this.titleText = titleText2;
    }

    @Bindable
    protected ItemClickListener itemClickListener;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView titleText;
}
