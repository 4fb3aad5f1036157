/*
 * Holds the trim screen's views that carry ids: the player surface, the frame list, the range bar
 * container, the position marker, the description text and the progress bar. It also holds the
 * bindable trim activity that receives the back and done clicks. An implementing subclass resolves
 * each view from the inflated layout and passes it through the constructor.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The video clip screen: the player, the strip of frames with the range bar and play marker, the
 * chosen length and the trim progress.
 */
public abstract class ScheduleActivityTrimeVideoBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView glSurfaceView;
    @NonNull
    public final ImageView positionIcon;
    @NonNull
    public final FrameLayout seekBarLayout;
    @NonNull
    public final RelativeLayout surfaceLayout;
    @NonNull
    public final ProgressBar trimProgress;
    @NonNull
    public final TextView videoDes;
    @NonNull
    public final RecyclerView videoThumbList;

    /**
     * Written only through setTrimVideoActivity. The subclass reads it when a click arrives, so
     * while it is null the back and done clicks have no effect.
     */
    @Bindable
    protected TrimVideoActivity trimVideoActivity;

    /**
     * Parameters follow the alphabetical order of the fields rather than their position in the
     * layout, so callers map each view by type and name.
     */
    protected ScheduleActivityTrimeVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                SurfaceView glSurfaceView, ImageView positionIcon, FrameLayout seekBarLayout,
                                                RelativeLayout surfaceLayout, ProgressBar trimProgress, TextView videoDes,
                                                RecyclerView videoThumbList) {
        super(bindingComponent, root, localFieldCount);
        this.glSurfaceView = glSurfaceView;
        this.positionIcon = positionIcon;
        this.seekBarLayout = seekBarLayout;
        this.surfaceLayout = surfaceLayout;
        this.trimProgress = trimProgress;
        this.videoDes = videoDes;
        this.videoThumbList = videoThumbList;
    }

    /**
     * Implementations store the activity, set a dirty bit and request a rebind.
     */
    public abstract void setTrimVideoActivity(@Nullable TrimVideoActivity trimVideoActivity);
}
