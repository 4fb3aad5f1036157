/*
 * Abstract binding for the show-time layout. It exposes the container frame and back image as
 * final fields, and holds the bindable view model and activity that an implementing subclass sets
 * and binds.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityShowTimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ImageView backImage;
    // bindings
    @Bindable
    protected ShowTimeViewModel viewModel;
    @Bindable
    protected ShowTimeActivity activity;

    /**
     * _localFieldCount sizes the observer slots that ViewDataBinding keeps. The subclass shown
     * here passes 0 because it observes nothing.
     */
    protected CourseActivityShowTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameContainer
            , android.widget.ImageView backImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.backImage = backImage;
    }


    public abstract void setViewModel(@Nullable ShowTimeViewModel ViewModel);

    public abstract void setActivity(@Nullable ShowTimeActivity Activity);

}
