/*
 * Declares the views and the bindable activity reference shared by portrait video layouts. The
 * concrete subclass supplies the three views and implements setActivity.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the portrait video layout holding a VideoPortraintActivity. rootLayout, jumpView and
 * player are assigned once in the constructor.
 */
public abstract class CourseBaseVideoPortraitActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The portrait subclass assigns this field in setActivity and never reads it.
     */
    @Bindable
    protected ai.zile.app.course.base.VideoPortraintActivity mActivity;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView jumpView;
    @NonNull
    public final ai.zile.app.course.view.CoursePortraitControlPlayer player;

    protected CourseBaseVideoPortraitActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView jumpView
        , ai.zile.app.course.view.CoursePortraitControlPlayer player
        ) {
        // localFieldCount is the number of observable fields the subclass watches; the portrait
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.jumpView = jumpView;
        this.player = player;
    }
    public abstract void setActivity(@Nullable ai.zile.app.course.base.VideoPortraintActivity Activity);

}
