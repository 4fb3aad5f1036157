/*
 * Abstract binding for an image preview screen that exposes one ImageView. Its bindable
 * PreViewImgActivity field is set by the subclass through the abstract setActivity and read when
 * clicks are handled.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SchedulePreImgBinding extends ViewDataBinding {
    @Bindable
    protected PreViewImgActivity activity;

    @NonNull
    public final ImageView imageView;

    protected SchedulePreImgBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setActivity(@Nullable PreViewImgActivity activity);
}
