/*
 * Declares the view handles and bindable variables for the show-time content screen, and leaves
 * all binding logic to an implementing subclass. The subclass finds each view in the inflated
 * layout and passes it through the protected constructor. Each public view field is therefore set
 * once and never reassigned. The fragment and view model sit in protected fields, which the
 * subclass reads when it rebinds or handles a click. The two abstract setters are how callers
 * supply them.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentViewModel;
import ai.zile.app.course.view.MicView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseFragmentShowTimeContentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerCoverBookReading;

    @NonNull
    public final RelativeLayout containerOpenBook;

    @NonNull
    public final RelativeLayout containerPageFlip;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final AppCompatImageView imageViewCoverStory;

    @NonNull
    public final LinearLayout linearLayoutContent;

    @NonNull
    public final LottieAnimationView lottieReadingCourse;

    @NonNull
    public final MicView micView;

    @NonNull
    public final TextView textViewCoinCount;

    @NonNull
    public final AppCompatTextView textViewSecondary;

    @NonNull
    public final AppCompatTextView textViewPrimary;

    @NonNull
    public final AppCompatTextView textViewTitleStory;

    /**
     * Host fragment whose methods the implementing class calls on clicks. It stays null until
     * setFragment runs, and clicks do nothing while it is null.
     */
    @Bindable
    protected ShowTimeContentFragment fragment;

    /**
     * Source of the text and visibility state the views show; null until setViewModel is called.
     */
    @Bindable
    protected ShowTimeContentViewModel viewModel;

    /**
     * The local field count tells the base class how many observable sources the subclass may
     * register. Each view argument is copied straight into its matching final field.
     */
    protected CourseFragmentShowTimeContentBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, RelativeLayout containerCoverBookReading,
            RelativeLayout containerOpenBook, RelativeLayout containerPageFlip,
            ImageView imageViewLeft, ImageView imageViewRight, AppCompatImageView imageViewCoverStory,
            LinearLayout linearLayoutContent, LottieAnimationView lottieReadingCourse,
            MicView micView, TextView textViewCoinCount, AppCompatTextView textViewSecondary,
            AppCompatTextView textViewPrimary, AppCompatTextView textViewTitleStory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCoverBookReading = containerCoverBookReading;
        this.containerOpenBook = containerOpenBook;
        this.containerPageFlip = containerPageFlip;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.imageViewCoverStory = imageViewCoverStory;
        this.linearLayoutContent = linearLayoutContent;
        this.lottieReadingCourse = lottieReadingCourse;
        this.micView = micView;
        this.textViewCoinCount = textViewCoinCount;
        this.textViewSecondary = textViewSecondary;
        this.textViewPrimary = textViewPrimary;
        this.textViewTitleStory = textViewTitleStory;
    }

    /**
     * Stores the fragment; null is allowed and detaches it.
     */
    public abstract void setFragment(@Nullable ShowTimeContentFragment fragment);

    public abstract void setViewModel(@Nullable ShowTimeContentViewModel viewModel);
}
