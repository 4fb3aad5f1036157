/*
 * Resolves the preview layout into its root and the JzvdStd player, and otherwise has no binding
 * work to do. Because there are no variables, setVariable rejects every id and executeBindings
 * only clears the dirty flag. The constructor still calls invalidateAll, so hasPendingBindings
 * reports true until the first rebind pass has run.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * Binds schedule_activity_video_pre; the layout has no variables.
 */
public class ScheduleActivityVideoPreBindingImpl extends ScheduleActivityVideoPreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The player takes index 1, after the root at 0, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.video, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    public ScheduleActivityVideoPreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduleActivityVideoPreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (JzvdStd) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables; it only marks that a pass is
            // pending.
            mDirtyFlags = 0x1L;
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
        // Every id is refused, telling the caller that this layout declares no variable under that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass: hasPendingBindings turns false
            // and no view changes.
            mDirtyFlags = 0;
        }
    }
}
