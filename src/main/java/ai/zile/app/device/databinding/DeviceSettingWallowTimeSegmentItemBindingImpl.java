/*
 * Binds the time segment row. The setters store the listener or the segment value and raise dirty
 * bits. On a full rebind, executeBindings attaches clickListener to the inherited root layout. A
 * tap reaches perform, which passes the current segment to the item click listener. The start and
 * stop texts receive no values here. The dirty bits are read and changed under the instance lock.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ClickCommand;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickConsumer;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceSettingWallowTimeSegmentItemBindingImpl extends DeviceSettingWallowTimeSegmentItemBinding implements ViewClickConsumer.ViewClickHandler {
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Views
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    // Dirty bits: 0x1 item click listener, 0x2 time segment, 0x4 full rebind
    private long dirtyFlags = -1L;
    @Nullable
    private final ClickCommand clickListener;

    static {
        // The start and stop texts are found by id into slots 1 and 2 of the three-slot array;
        // slot 0 is the root.
        viewIdIndexes.put(R.id.start, 1);
        viewIdIndexes.put(R.id.stop, 2);
    }

    public DeviceSettingWallowTimeSegmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdIndexes));
    }

    private DeviceSettingWallowTimeSegmentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The root comes from slot 0 and is kept by the superclass, which is why this class
        // declares no root field of its own.
        super(bindingComponent, view, 0, (LinearLayout) objects[0], (TextView) objects[1], (TextView) objects[2]);
        rootLayout.setTag(null);
        setRootTag(view);
        // A single consumer with id 1 serves the whole row and calls back into perform.
        clickListener = new ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is acted on in executeBindings, so replacing the pending bits drops
                // nothing.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The listener is matched by BR.itemClickListener and the segment by BR.item; any other id
        // returns false.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setTimeSegment((DeviceControlEntity.WallowSetting.TimeSegmentWapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setTimeSegment(@Nullable DeviceControlEntity.WallowSetting.TimeSegmentWapper TimeSegment) {
        this.timeSegment = TimeSegment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the pass raises bits
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        ItemClickListener ItemClickListener = itemClickListener;
        DeviceControlEntity.WallowSetting.TimeSegmentWapper TimeSegment = timeSegment;

        if ((dirtyFlags & 0x4L) != 0) {
            // For example, flags 0x2 after setTimeSegment skips this block; the segment is read
            // only when perform runs.
            BindingAdapters.bindViewOnClick(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public final void perform(int viewId, @NonNull View view) {
        // Reads the current listener and segment at tap time; with no listener the tap is ignored.
        ItemClickListener itemClickListener1 = itemClickListener;
        DeviceControlEntity.WallowSetting.TimeSegmentWapper TimeSegment = timeSegment;
        if (itemClickListener1 != null) {
            itemClickListener1.onItemClick(view, TimeSegment);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
