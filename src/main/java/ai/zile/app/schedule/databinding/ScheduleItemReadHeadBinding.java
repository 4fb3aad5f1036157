/*
 * Declares a reading-section head whose camera ImageView is handed in by the concrete binding's
 * constructor and exposed for direct use. It also holds an untyped item and an ItemClickListener
 * presenter, set through abstract setters. The concrete binding sends camera clicks to the
 * presenter along with the item.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The head of the check-in's reading section, with its camera button.
 */
public abstract class ScheduleItemReadHeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView camera;

    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemReadHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView camera) {
        super(bindingComponent, root, localFieldCount);
        this.camera = camera;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
