/*
 * Abstract binding for a video preview screen that exposes a JzvdStd player view and holds a
 * bindable PreViewVideoActivity. The activity is set through the abstract setActivity, which the
 * subclass implements.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class SchedulePreVideoBinding extends ViewDataBinding {
    @Bindable
    protected PreViewVideoActivity activity;

    @NonNull
    public final JzvdStd videoView;

    protected SchedulePreVideoBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, JzvdStd videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }
    public abstract void setActivity(@Nullable PreViewVideoActivity activity);

}
