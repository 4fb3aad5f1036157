/*
 * Declares the view handles and the bindable view model for the show-time finish screen. An
 * implementing subclass finds the three views and passes them through the protected constructor,
 * which stores each in a final field.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentShowTimeFinishBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewPic;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTitleStory;

    /**
     * View model of the finish screen; null until setViewModel is called, and only the subclass
     * writes it.
     */
    @Bindable
    protected ShowTimeFinishViewModel viewModel;

    protected CourseFragmentShowTimeFinishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewPic, RelativeLayout rootLayout, AppCompatTextView tvTitleStory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPic = imageViewPic;
        this.rootLayout = rootLayout;
        this.tvTitleStory = tvTitleStory;
    }

    public abstract void setViewModel(@Nullable ShowTimeFinishViewModel viewModel);
}
