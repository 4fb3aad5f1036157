/*
 * Declares the abstract binding for a four-hot course item. It exposes title, description, count
 * and time TextViews, and holds a click listener and a CourseInfo as bindable fields. The
 * constructor stores the four views once. No setters are declared in this class.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.CourseInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverHomeItemFourHotBinding extends ViewDataBinding {

    @Bindable
    protected ItemClickListener listener;
    /**
     * Protected so a subclass can read it when filling the four TextViews.
     */
    @Bindable
    protected CourseInfo courseInfo;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;

    /**
     * The four TextViews are taken in the order title, description, count, time, so a subclass
     * must pass its views in that order.
     */
    protected DiscoverHomeItemFourHotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView descriptionText
            , TextView countText
            , TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.timeText = timeText;
    }

}
