/*
 * Declares the view fields and the fragment variable of the word-repeat detail layout; a subclass
 * supplies the inflated views and implements setFragment.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentWordRepeatDetailBinding extends ViewDataBinding{

    @NonNull
    public final ImageView imageViewContent;
    @NonNull
    public final ImageView imageViewPic;
    @NonNull
    public final RelativeLayout relativeContent;
    @NonNull
    public final TextView textViewIndex;
    @NonNull
    public final TextView textViewWord;
    /**
     * Holds the fragment passed to setFragment; whether a change triggers a rebind is left to the
     * subclass.
     */
    @Bindable
    protected RepeatWordDetailFragment fragment;

    /**
     * localFieldCount is the number of observable fields a subclass may watch; the five views are
     * final, so they are assigned once here and never replaced.
     */
    protected CourseFragmentWordRepeatDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageViewContent, ImageView imageViewPic, RelativeLayout relativeContent, TextView textViewIndex, TextView textViewWord) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewContent = imageViewContent;
        this.imageViewPic = imageViewPic;
        this.relativeContent = relativeContent;
        this.textViewIndex = textViewIndex;
        this.textViewWord = textViewWord;
    }

    /**
     * Implementations store the given fragment, and null is allowed.
     */
    public abstract void setFragment(@Nullable RepeatWordDetailFragment Fragment);

}
