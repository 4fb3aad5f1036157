package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for layouts that hold a VideoActivity. player is the only exposed view and is assigned
 * once in the constructor.
 */
public abstract class CourseBaseVideoActivityBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ai.zile.app.course.base.VideoActivity mActivity;
    // views
    @NonNull
    public final ai.zile.app.course.view.CourseControlPlayer player;

    protected CourseBaseVideoActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ai.zile.app.course.view.CourseControlPlayer player
        ) {
        super(bindingComponent, root, localFieldCount);
        this.player = player;
    }
    /**
     * Subclasses decide how the activity is stored.
     */
    public abstract void setActivity(@Nullable ai.zile.app.course.base.VideoActivity Activity);

}
