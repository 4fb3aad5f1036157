/*
 * Holds public references to a detail row's image view and text views, plus the bindable item and
 * adapter that a subclass stores and binds. The constructor takes the views in the order status,
 * check-status, content name, album name, number. That order is not the declaration order, so a
 * subclass must pass its casts in parameter order.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView contentNameView;
    @NonNull
    public final android.widget.ImageView checkStatusView;

    @NonNull
    public final android.widget.TextView statusView;

    @NonNull
    public final android.widget.TextView albumNameView;

    @NonNull
    public final android.widget.TextView numberView;


    /**
     * The item whose content name and album name the subclass shows and updates from edited text.
     */
    @Bindable protected ai.zile.app.schedule.bean.TaskDetail.TaskInfo taskInfo;
      @Bindable protected ai.zile.app.base.adapter.ItemClickListener adapter;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * binding tracks.
     */
    protected ScheduleItemTaskDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView statusView,     android.widget.ImageView checkStatusView
        ,android.widget.TextView contentNameView,   android.widget.TextView albumNameView
        , android.widget.TextView numberView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.checkStatusView = checkStatusView;
        this.contentNameView = contentNameView;
        this.albumNameView =albumNameView;
        this.numberView = numberView;
    }
}
