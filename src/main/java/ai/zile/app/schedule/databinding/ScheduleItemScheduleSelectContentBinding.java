/*
 * The constructor only passes the root and field count to ViewDataBinding and stores the six views
 * in the order given. A subclass must therefore supply them as go image, picture, content layout,
 * duration, title and type. The two bindable variables start null and are set only through a
 * subclass.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.BilingualContent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a selectable schedule row: two images, the clickable content layout and three
 * texts. It also holds the content list and listener the subclass binds.
 */
public abstract class ScheduleItemScheduleSelectContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView goImage;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;

    // variables
    @Bindable
    protected BilingualContent.BilingualContentListsBean scheduleEvent;
    @Bindable
    protected ItemClickListener itemClickListener;

    /**
     * Each argument is assigned straight to its final field, and none is checked for null here.
     */
    protected ScheduleItemScheduleSelectContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView goImage
            , ImageView picImage
            , RelativeLayout contentLayout
            , TextView durationText
            , TextView titleText
            , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goImage = goImage;
        this.picImage = picImage;
        this.contentLayout = contentLayout;
        this.durationText = durationText;
        this.titleText = titleText;
        this.typeText = typeText;
    }
}
