/*
 * Declares the views and variables of a video row binding: a cover image and a JzvdStd player,
 * plus the bean and click listener that a subclass sets and binds. The constructor only hands the
 * root and field count to ViewDataBinding and stores the two views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.ReadingParamsBean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class ScheduleItemReadVideoParamsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final JzvdStd videoPlayer;

    // variables
    @Bindable
    protected ReadingParamsBean.ReadParamsBean readParams;
    @Bindable
    protected ItemClickListener itemClickListener;

    protected ScheduleItemReadVideoParamsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImage
            , JzvdStd videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.videoPlayer = videoPlayer;
    }
}
