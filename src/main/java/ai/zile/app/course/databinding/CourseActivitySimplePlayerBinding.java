/*
 * Abstract binding for the simple player layout. It exposes the RelativeLayout root and the
 * CourseNoControlPlayer as final fields and declares no bindable variables.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivitySimplePlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final ai.zile.app.course.view.CourseNoControlPlayer videoPlayer;

    /**
     * The subclass supplies both views from its mapped array: the root from slot 0 and the player
     * from slot 1.
     */
    protected CourseActivitySimplePlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rootLayout
            , ai.zile.app.course.view.CourseNoControlPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
    }


}
