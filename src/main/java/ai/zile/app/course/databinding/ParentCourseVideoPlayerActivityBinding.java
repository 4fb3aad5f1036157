/*
 * Declares the binding contract for the video player screen: the subclass constructor hands in the
 * inflated Player view, and the bindable activity variable is written by the subclass through
 * setActivity and read back by getActivity.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the layout of VideoPlayerActivity. player is the only exposed view and is assigned once
 * in the constructor.
 */
public abstract class ParentCourseVideoPlayerActivityBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ai.zile.app.course.player.video.VideoPlayerActivity mActivity;
    // views
    @NonNull
    public final ai.zile.app.course.player.video.Player player;

    protected ParentCourseVideoPlayerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ai.zile.app.course.player.video.Player player
        ) {
        super(bindingComponent, root, localFieldCount);
        this.player = player;
    }
    /**
     * getActivity returns only mActivity, so an implementation has to assign that field for the
     * value to be read back.
     */
    public abstract void setActivity(@Nullable ai.zile.app.course.player.video.VideoPlayerActivity Activity);
    @Nullable
    public ai.zile.app.course.player.video.VideoPlayerActivity getActivity() {
        return mActivity;
    }

}
