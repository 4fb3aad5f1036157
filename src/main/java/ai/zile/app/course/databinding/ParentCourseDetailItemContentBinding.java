/*
 * Declares the views and variables of a parent course detail list item: three text views supplied
 * by a subclass, plus bindable fields for an ItemClickListener and a ParentCourseDetail.ListBean
 * item.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.course.bean.ParentCourseDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParentCourseDetailItemContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    /**
     * Protected and bindable, so only subclasses assign it and may notify when it changes.
     */
    @Bindable
    protected ItemClickListener adapter;
    @Bindable
    protected ParentCourseDetail.ListBean item;

    /**
     * The three views are final and set once here; localFieldCount tells the base class how many
     * observable fields a subclass may watch.
     */
    protected ParentCourseDetailItemContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textViewFirst, TextView textViewSecond, TextView textViewThird) {
        super(bindingComponent, root, localFieldCount);
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
    }

}
