/*
 * Exposes the preview layout's only view with an id, the JzvdStd player. There is no bindable
 * variable, so callers drive the player through videoView.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * A full-screen video preview: the player only.
 */
public abstract class ScheduleActivityVideoPreBinding extends ViewDataBinding {
    @NonNull
    public final JzvdStd videoView;

    protected ScheduleActivityVideoPreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, JzvdStd videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }
}
