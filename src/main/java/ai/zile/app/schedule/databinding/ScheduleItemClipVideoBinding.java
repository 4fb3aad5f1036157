/*
 * Declares the bindable state of one frame in the clip screen's strip, a ClipImageBean item and a
 * click presenter. Each is changed through an abstract setter, which the implementing class
 * overrides to flag the change and rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One frame of the clip screen's strip.
 */
public abstract class ScheduleItemClipVideoBinding extends ViewDataBinding {

    /**
     * The implementation loads this bean's file into the frame's image at the bean's width, and a
     * null bean skips the load.
     */
    @Bindable
    protected ai.zile.app.schedule.punchcard.clipvideo.ClipImageBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemClipVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.schedule.punchcard.clipvideo.ClipImageBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
