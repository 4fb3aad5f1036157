/*
 * Declares the word mould screen's handles, an image view, a SingeViewPagerParent and a
 * SingleViewPager, plus one bindable activity slot set through the abstract setActivity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity;
import ai.zile.app.course.view.SingeViewPagerParent;
import ai.zile.app.course.view.SingleViewPager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordMouldBinding extends ViewDataBinding {
    // bind variable
    @Bindable
    protected WordMouldActivity activity;
    // bind views UI
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SingeViewPagerParent viewPagerParent;
    @NonNull
    public final SingleViewPager viewPager;

    /**
     * Stores the three views once; localFieldCount is forwarded to the superclass as the number of
     * observed fields.
     */
    protected CourseActivityWordMouldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, SingeViewPagerParent viewPagerParent, SingleViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.viewPagerParent = viewPagerParent;
        this.viewPager = viewPager;
    }

    /**
     * The annotation allows null, so implementations must accept clearing the activity.
     */
    public abstract void setActivity(@Nullable WordMouldActivity activity);
}
