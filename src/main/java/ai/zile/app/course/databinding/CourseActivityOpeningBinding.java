/*
 * Abstract binding for the opening screen that exposes its single icon ImageView. The generated
 * subclass supplies that view and the number of observed fields.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityOpeningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewIcon;
    protected CourseActivityOpeningBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView imageViewIcon) {
        super(bindingComponent, root_, localFieldCount);


        this.imageViewIcon = imageViewIcon;
    }
}
