/*
 * Declares the opening layout's binding with one exposed view, imageViewIcon, supplied by the
 * subclass together with the observable field count.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseSysActivityOpeningBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatImageView imageViewIcon;

    protected CourseSysActivityOpeningBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView imageViewIcon) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewIcon = imageViewIcon;
    }

}
