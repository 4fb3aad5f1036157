/*
 * Declares the typed view references and the two bindable variables for the reading screen,
 * leaving the wiring to a subclass that passes the resolved views into the constructor and
 * implements setActivity and setViewModel. Callers hold this type and reach the views through its
 * public final fields.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.ReadingActivity;
import ai.zile.app.course.lesson.sections.reading.ReadingViewModel;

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

public abstract class CourseActivityReadingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivPageFlip;
    @NonNull
    public final View viewCenter;
    @NonNull
    public final RelativeLayout containerOpenBook;
    @NonNull
    public final RelativeLayout containerPageFlip;
    @NonNull
    public final RelativeLayout containerCoverBook;
    @NonNull
    public final AppCompatImageView ivCoverStory;
    @NonNull
    public final LottieAnimationView lottieReading;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvPageCurrent;
    @NonNull
    public final AppCompatTextView tvPageTotal;
    /**
     * Set through setActivity; the reading implementation reads it when the back button is
     * clicked, not during binding.
     */
    @Bindable
    protected ReadingActivity activity;
    /**
     * Source of the observable title, page text and visibility fields that the reading
     * implementation watches and copies into the views.
     */
    @Bindable
    protected ReadingViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the reading
     * implementation passes 4, one per watched view-model field.
     */
    protected CourseActivityReadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView ivBack
            , AppCompatImageView ivPageFlip
            , View viewCenter
            , RelativeLayout containerOpenBook
            , RelativeLayout containerPageFlip
            , RelativeLayout containerCoverBook
            , AppCompatImageView ivCoverStory
            , LottieAnimationView lottieReading
            , AppCompatTextView tvTitle
            , AppCompatTextView tvPageCurrent
            , AppCompatTextView tvPageTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPageFlip = ivPageFlip;
        this.viewCenter = viewCenter;
        this.containerOpenBook = containerOpenBook;
        this.containerPageFlip = containerPageFlip;
        this.containerCoverBook = containerCoverBook;
        this.ivCoverStory = ivCoverStory;
        this.lottieReading = lottieReading;
        this.tvTitle = tvTitle;
        this.tvPageCurrent = tvPageCurrent;
        this.tvPageTotal = tvPageTotal;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind; null is accepted and
     * leaves clicks with no activity to call.
     */
    public abstract void setActivity(@Nullable ReadingActivity Activity);

    /**
     * Implementations store the model and mark every field binding dirty, so a null model clears
     * the texts and shows the views.
     */
    public abstract void setViewModel(@Nullable ReadingViewModel ViewModel);
}
