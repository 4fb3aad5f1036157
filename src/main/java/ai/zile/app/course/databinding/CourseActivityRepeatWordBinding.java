/*
 * Declares the back-button and pager views plus the bindable activity and view model for the
 * repeat-word screen; a subclass fills the views through the constructor and implements both
 * setters.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordViewModel;
import ai.zile.app.course.view.SingleViewPager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityRepeatWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SingleViewPager viewPager;
    /**
     * Read by the implementation at click time to handle the back button.
     */
    @Bindable
    protected RepeatWordActivity activity;
    @Bindable
    protected RepeatWordViewModel viewModel;

    /**
     * Stores the resolved views; _localFieldCount is the number of observable slots, and the
     * repeat-word implementation passes 0.
     */
    protected CourseActivityRepeatWordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack
            , SingleViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable RepeatWordActivity Activity);

    public abstract void setViewModel(@Nullable RepeatWordViewModel ViewModel);
}
