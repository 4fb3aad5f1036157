/*
 * Binds the trim layout: it resolves ten views, attaches listeners to the back image and the done
 * text, and turns their clicks into onBackPressed or confirmTrim on the bound activity. The
 * listeners are PositionClickListener instances built with source ids 1 and 2, and onItemViewClick
 * switches on those ids. Bit 0x2 of the dirty flags requests a full rebind and bit 0x1 records a
 * new activity. Only the full rebind touches views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds schedule_activity_trime_video. Back leaves without a clip; done trims the chosen range.
 */
public class ScheduleActivityTrimeVideoBindingImpl extends ScheduleActivityTrimeVideoBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 9 follow the three tagged views at 0 to 2 (the root, the back image and the
        // done text), so mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.surfaceLayout, 3);
        sViewsWithIds.put(R.id.glSurfaceView, 4);
        sViewsWithIds.put(R.id.videoDes, 5);
        sViewsWithIds.put(R.id.videoThumbList, 6);
        sViewsWithIds.put(R.id.seekBarLayout, 7);
        sViewsWithIds.put(R.id.positionIcon, 8);
        sViewsWithIds.put(R.id.trimProgress, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback2;

    private long mDirtyFlags = -1;

    public ScheduleActivityTrimeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScheduleActivityTrimeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. For example, the surface view sits at
        // index 4 but is the first argument, matching the alphabetical parameter list of the base
        // class.
        super(bindingComponent, root, 0
                , (SurfaceView) bindings[4]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[7]
                , (RelativeLayout) bindings[3]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 gets callback id 1 (back) and mboundView2 gets id 2 (done), as
        // executeBindings and onItemViewClick pair them.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in onItemViewClick.
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 ensures the next pass attaches both listeners; the constructor
            // relies on this for the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.trimVideoActivity == variableId) {
            setTrimVideoActivity((TrimVideoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrimVideoActivity(@Nullable TrimVideoActivity trimVideoActivity) {
        this.trimVideoActivity = trimVideoActivity;
        synchronized (this) {
            // executeBindings ignores this bit, so no listener is re-attached; the new activity is
            // picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trimVideoActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock keeps a setter's bit from being lost between the
            // read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full rebind, for example the first pass, where the
        // flags are 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.mboundView1, mCallback1);
            BindingAdapters.bindViewOnClick(this.mboundView2, mCallback2);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        TrimVideoActivity trimVideoActivity = this.trimVideoActivity;
        // A single null check covers both ids: a click before the activity is bound does nothing.
        if (trimVideoActivity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                trimVideoActivity.onBackPressed();
                break;
            case 2:
                trimVideoActivity.confirmTrim();
                break;
        }
    }
}
