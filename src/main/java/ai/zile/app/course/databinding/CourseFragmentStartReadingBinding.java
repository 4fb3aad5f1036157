/*
 * Declares the view handles and bindable view model for the reading start screen. An implementing
 * subclass finds the container, cover image, animation and title views and passes them through the
 * protected constructor, which stores each in a final field.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.fragment.start.ReadingStartViewModel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseFragmentStartReadingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerRoot;

    @NonNull
    public final AppCompatImageView imageViewCover;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Reading-start view model; null until the subclass's setViewModel stores one.
     */
    @Bindable
    protected ReadingStartViewModel viewModel;

    /**
     * The local field count tells the base class how many observables the subclass may register.
     */
    protected CourseFragmentStartReadingBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, RelativeLayout containerRoot,
            AppCompatImageView imageViewCover, LottieAnimationView lottieAnimationView,
            AppCompatTextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerRoot = containerRoot;
        this.imageViewCover = imageViewCover;
        this.lottieAnimationView = lottieAnimationView;
        this.textViewTitle = textViewTitle;
    }

    public abstract void setViewModel(@Nullable ReadingStartViewModel viewModel);
}
