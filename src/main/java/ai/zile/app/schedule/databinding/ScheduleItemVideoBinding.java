/*
 * Declares the three image views of a video list item and two bindable fields, the video bean and
 * the item click listener, which the subclass sets and reads during binding.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.PunchCardVideoBean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemVideoBinding extends ViewDataBinding {

    /**
     * The image arguments come in display order one, two, three; the subclass takes them from
     * array slots 1, 3 and 5.
     */
    protected ScheduleItemVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageOne2, ImageView imageTwo2,ImageView imageThree2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne2;
        this.imageTwo = imageTwo2;
        this.imageThree = imageThree2;
    }
    @Bindable
    protected PunchCardVideoBean video;
    @Bindable
    protected ItemClickListener itemClickListener;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
}
